/*
 * Holds a base address, relative endpoint paths that some Retrofit interfaces use in their
 * annotations, and 200 as the response code treated as success.
 */
package com.oblevik.plc.mvp.model.api;

public interface Api {

    // URL
       String APP_DOMAIN = "https://backend.example/app-boot/";

    // API
    String GET_LINK_MQTT = "deviceIot/deviceIot/getDeviceIotInfo"; //获取Link Mqtt
    String GET_DEVICE_INFO = "device/device/queryByBoardNumber";
    String FACE = "device/device/faceAuthentication";
    String STATE = "device/device/publishUpdateDevice";

    //请求成功
    int SUCCESS = 200;
}
