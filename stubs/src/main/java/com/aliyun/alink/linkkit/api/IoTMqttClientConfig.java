/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the MQTT channel settings */
package com.aliyun.alink.linkkit.api;

public class IoTMqttClientConfig {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String productSecret;
    public String channelHost;
    public boolean receiveOfflineMsg;
    public int secureMode;

    public IoTMqttClientConfig(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
