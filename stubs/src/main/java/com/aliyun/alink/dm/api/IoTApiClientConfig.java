/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the API client settings (none are used) */
package com.aliyun.alink.dm.api;

public class IoTApiClientConfig {
}
