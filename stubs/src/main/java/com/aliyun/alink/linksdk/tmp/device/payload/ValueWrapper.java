/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: a property value */
package com.aliyun.alink.linksdk.tmp.device.payload;

public class ValueWrapper {
}
