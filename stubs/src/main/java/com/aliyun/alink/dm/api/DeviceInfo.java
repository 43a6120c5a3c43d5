/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the device triple */
package com.aliyun.alink.dm.api;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String productSecret;
}
