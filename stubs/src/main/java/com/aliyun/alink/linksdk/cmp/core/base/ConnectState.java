/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the state of the connection */
package com.aliyun.alink.linksdk.cmp.core.base;

public enum ConnectState {
    CONNECTING, CONNECTED, DISCONNECTED, CONNECTFAIL
}
