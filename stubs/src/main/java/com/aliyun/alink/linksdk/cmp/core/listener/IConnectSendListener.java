/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the result of a publish */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectSendListener {
    void onResponse(ARequest aRequest, AResponse aResponse);

    void onFailure(ARequest aRequest, AError aError);
}
