/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: a request */
package com.aliyun.alink.linksdk.cmp.core.base;

public class ARequest {
}
