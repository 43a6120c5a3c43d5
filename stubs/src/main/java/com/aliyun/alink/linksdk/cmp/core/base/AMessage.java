/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: a downlink message */
package com.aliyun.alink.linksdk.cmp.core.base;

public class AMessage {
    public Object data;
}
