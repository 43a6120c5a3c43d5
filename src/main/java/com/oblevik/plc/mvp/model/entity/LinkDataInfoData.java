/*
 * Response wrapper that adds LinkDataInfo credentials as the result, beside the common code and
 * message.
 */
package com.oblevik.plc.mvp.model.entity;

public class LinkDataInfoData extends Code{

    public LinkDataInfo result;
}
