/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: a subscription */
package com.aliyun.alink.linksdk.cmp.connect.channel;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class MqttSubscribeRequest extends ARequest {
    public boolean isSubscribe;
    public String topic;
}
