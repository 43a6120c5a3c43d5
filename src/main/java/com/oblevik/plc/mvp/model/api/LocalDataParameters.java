/*
 * String constants used as keys for values the app keeps, such as link data, device info, MAC, VOC
 * readings, state and temperature; the first three are non-final and can be reassigned.
 */
package com.oblevik.plc.mvp.model.api;

public class LocalDataParameters {
    public static String LINK_MQTT = "link_mqtt";
    public static String DEVICE_INFO = "device_info";
    public static String MAC = "mac";                      //mac地址
    public static final String IOT = "iot";                //LinkIot
    public static final String VOC1 = "VOC1";              //VOC1
    public static final String VOC2 = "VOC2";              //VOC2
    public static final String STATE = "state";             //状态信息
    public static final String TEMPERATURE = "temperature"; //温度
}
