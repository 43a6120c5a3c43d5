/*
 * Credentials for the IoT link: product key, device name, device secret and access secret.
 */
package com.oblevik.plc.mvp.model.entity;

public class LinkDataInfo {

    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String accessSecret;
}
