/*
 * Command target: a device module, an order number, a count and an integer command value.
 */
package com.oblevik.plc.mvp.model.entity;

public class SendCmdOptName {
    public String deviceModule;
    public String orderNo;
    public int num;
    public int command;
}
