/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the result of a subscription */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectSubscribeListener {
    void onSuccess();

    void onFailure(AError aError);
}
