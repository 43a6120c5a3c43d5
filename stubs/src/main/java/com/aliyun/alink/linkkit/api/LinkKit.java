/*
 * Stand-in for the IoT LinkKit SDK (com.aliyun.alink), which no registry here serves. The IoT cloud
 * is a server that commands other machines and is not rebuilt: init checks the device triple,
 * the push listener is told the connection is up, publish keeps what was sent (getPublished), and
 * deliver() plays the cloud sending a downlink message. Callbacks arrive where the app's code
 * expects them: results and messages on the main looper, init errors on a thread of their own.
 */
package com.aliyun.alink.linkkit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LinkKit {
    private static final LinkKit INSTANCE = new LinkKit();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<MqttPublishRequest> mPublished = new ArrayList<>();
    private final List<String> mSubscribed = new ArrayList<>();
    private DeviceInfo mDeviceInfo;
    private IConnectNotifyListener mNotifyListener;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        DeviceInfo info = params.deviceInfo;
        if (info == null || TextUtils.isEmpty(info.productKey) || TextUtils.isEmpty(info.deviceName)
                || TextUtils.isEmpty(info.deviceSecret)) {
            new Thread(() -> listener.onError(new AError(1101, 0, "device triple is incomplete"))).start();
            return;
        }
        mDeviceInfo = info;
        mMainHandler.post(() -> listener.onInitDone(info.deviceName));
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        mMainHandler.post(() -> {
            if (mDeviceInfo == null) {
                listener.onFailure(new AError(1102, 0, "not connected"));
                return;
            }
            mSubscribed.add(request.topic);
            listener.onSuccess();
        });
    }

    public void registerOnPushListener(IConnectNotifyListener listener) {
        mNotifyListener = listener;
        listener.onConnectStateChange(ConnectSDK.getInstance().getPersistentConnectId(), ConnectState.CONNECTED);
    }

    public void unRegisterOnPushListener(IConnectNotifyListener listener) {
        if (mNotifyListener == listener) {
            mNotifyListener = null;
        }
    }

    public void publish(MqttPublishRequest request, IConnectSendListener listener) {
        synchronized (mPublished) {
            mPublished.add(request);
        }
        mMainHandler.post(() -> listener.onResponse(request, new AResponse()));
    }

    /**
     * The cloud's side: sends a downlink message on the topic to the registered push listener.
     */
    public void deliver(String topic, String payload) {
        mMainHandler.post(() -> {
            String connectId = ConnectSDK.getInstance().getPersistentConnectId();
            if (mNotifyListener != null && mNotifyListener.shouldHandle(connectId, topic)) {
                AMessage message = new AMessage();
                message.data = payload.getBytes(StandardCharsets.UTF_8);
                mNotifyListener.onNotify(connectId, topic, message);
            }
        });
    }

    public List<MqttPublishRequest> getPublished() {
        synchronized (mPublished) {
            return new ArrayList<>(mPublished);
        }
    }

    public List<String> getSubscribed() {
        return new ArrayList<>(mSubscribed);
    }

    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }
}
