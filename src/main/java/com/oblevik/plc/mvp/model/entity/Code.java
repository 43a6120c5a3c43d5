/*
 * Base response shape: a numeric code, compared against Api.SUCCESS, and a message.
 */
package com.oblevik.plc.mvp.model.entity;

public class Code {

    public int code;
    public String message;
}
