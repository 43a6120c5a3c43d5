/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the HTTP/2 channel settings */
package com.aliyun.alink.linkkit.api;

public class IoTH2Config {
    public String clientId;
    public String endPoint = ".iot-as-http2.local:443";
}
