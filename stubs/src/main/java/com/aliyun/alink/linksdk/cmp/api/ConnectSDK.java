/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the id of the one persistent (MQTT) connection */
package com.aliyun.alink.linksdk.cmp.api;

public final class ConnectSDK {
    private static final ConnectSDK INSTANCE = new ConnectSDK();
    public static final String PERSISTENT_CONNECT_ID = "LINK_PERSISTENT";

    public static ConnectSDK getInstance() {
        return INSTANCE;
    }

    public String getPersistentConnectId() {
        return PERSISTENT_CONNECT_ID;
    }
}
