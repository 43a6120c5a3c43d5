/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: downlink messages and connection state */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;

public interface IConnectNotifyListener {
    void onNotify(String connectId, String topic, AMessage aMessage);

    boolean shouldHandle(String connectId, String topic);

    void onConnectStateChange(String connectId, ConnectState connectState);
}
