/* Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves: logging */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
