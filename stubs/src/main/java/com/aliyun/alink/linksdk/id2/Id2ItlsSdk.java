/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: the ID2 secure channel, which the stand-in has no use for */
package com.aliyun.alink.linksdk.id2;

import android.content.Context;

public final class Id2ItlsSdk {
    private Id2ItlsSdk() {
    }

    public static void init(Context context) {
    }
}
