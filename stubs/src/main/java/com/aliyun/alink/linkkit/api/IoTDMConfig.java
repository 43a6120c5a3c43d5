/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the device-model settings */
package com.aliyun.alink.linkkit.api;

public class IoTDMConfig {
    public boolean enableLocalCommunication;
    public boolean enableThingModel;
    public boolean enableGateway;
}
