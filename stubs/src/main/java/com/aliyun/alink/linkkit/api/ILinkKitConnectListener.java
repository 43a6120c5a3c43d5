/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the result of init */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

public interface ILinkKitConnectListener {
    void onError(AError error);

    void onInitDone(Object data);
}
