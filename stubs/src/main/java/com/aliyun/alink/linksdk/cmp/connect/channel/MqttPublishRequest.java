/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: an uplink message */
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttPublishRequest extends ARequest {
    public boolean isRPC;
    public String topic;
    public String msgId;
    public Object payloadObj;
}
