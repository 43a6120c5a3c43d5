/*
 * Plain holder that pairs a device id and phone number with a face image.
 */
package com.oblevik.plc.mvp.model.entity;

public class DeviceUserFaceBo {
    public String deviceId;
    public String phone;
    public String image;
}
