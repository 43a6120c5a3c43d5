/*
 * Runs as an Android service that links the device to an IoT MQTT cloud through LinkKit and turns
 * cloud downlink messages into serial-port frames. On create it waits for a network, then takes
 * device credentials from the Hawk cache or fetches them by MAC address, initialises LinkKit,
 * subscribes to the device's user command topic and registers a push listener. Custom RRPC
 * messages are parsed into a command and sent as Modbus-style frames with a CRC-16 appended. The
 * command is answered later, when a "state" event arrives on EventBus. The connection state is
 * mirrored into the Hawk IOT flag, and plain device-topic data is reposted on EventBus.
 */
package com.oblevik.plc.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTDMConfig;
import com.aliyun.alink.linkkit.api.IoTH2Config;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.id2.Id2ItlsSdk;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ALog;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.di.component.DaggerIotComponent;
import com.oblevik.plc.mvp.model.IotModel;
import com.oblevik.plc.mvp.model.api.IDemoCallback;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.LinkDataInfo;
import com.oblevik.plc.mvp.model.entity.LinkDataInfoData;
import com.oblevik.plc.mvp.model.entity.SendCmdData;
import com.oblevik.plc.mvp.model.entity.SendCmdOptName;
import com.oblevik.plc.serialportpara.SendCmd;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LinkMqttService extends Service {
    static String TAG = LinkMqttService.class.getSimpleName();
    /**
     * Application context set in onCreate; toasts and network checks on background and SDK
     * callback threads read it through this static.
     */
    public static Context mContext;

    @Inject
    IotModel mModel;

    /**
     * Device credentials shared by createLink and the topic checks in onNotify; init replaces it
     * with the cached value, which may be null, and getLinkInfo sets it from the server reply.
     */
    static LinkDataInfo linkDataInfo = new LinkDataInfo();

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Last command parsed from a custom RRPC downlink; handleEvent compares the reported device
     * state with its command field.
     */
    SendCmdOptName sendCmdOptName;
    /**
     * Topic of the last custom RRPC downlink; handleEvent publishes the true/false reply back to
     * this same topic.
     */
    String topicInfo;

    private static final String ACTION_WATCHDOG_INIT = "android.intent.action.WATCHDOG_INIT";
    private static final String ACTION_WATCHDOG_KICK = "android.intent.action.WATCHDOG_KICK";
    private static final String ACTION_WATCHDOG_STOP = "android.intent.action.WATCHDOG_STOP";
    /**
     * Through a root shell, opens /dev/watchdog to all users and kills any process whose ps line
     * matches rk_wtd_test; if the node is still not readable and writable from this process, it
     * retries with mode 666.
     */
    private void changePermission() {
        execRootCmdSilent("chmod 777 /dev/watchdog");
        execRootCmdSilent("kill `(ps |grep rk_wtd_test | busybox awk '{print $2}')`");
        File file = new File("/dev/watchdog");
        if (!file.canRead() || !file.canWrite()) {
            try {
                execRootCmdSilent("chmod 666 /dev/watchdog");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Runs one command in a root shell by starting su and writing the command and then exit to its
     * stdin. It returns the shell's exit status, or -1 if starting su or waiting on it throws.
     */
    public int execRootCmdSilent(String cmd) {
        Process p = null;
        int res = -1;
        DataOutputStream writer = null;
        try {
            p = Runtime.getRuntime().exec("su");
            writer = new DataOutputStream(p.getOutputStream());
            writer.writeBytes(cmd + "\n");
            writer.flush();
            // Writing exit closes the shell after the command, so waitFor below can return instead
            // of blocking on an open interactive shell.
            writer.writeBytes("exit\n");
            writer.flush();
            // Blocks the calling thread until the shell and the command it ran have finished.
            p.waitFor();
            res = p.exitValue();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
    /**
     * Registers for EventBus first so state events reach handleEvent, injects mModel and
     * mErrorHandler, marks the cloud as offline, then hands the network wait and LinkKit start to
     * a background thread.
     */
    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        EventBus.getDefault().register(this);
        DaggerIotComponent
                .builder()
                .appComponent(ArmsUtils.obtainAppComponentFromContext(mContext))
                .build()
                .inject(this);
        // IOT stays "0" until notifyListener sees a CONNECTED state and writes "1".
        Hawk.put(LocalDataParameters.IOT, "0");
        super.onCreate();

         // Runs on its own thread because the loop below sleeps and may poll for a long time,
         // which must not block the service's main thread.
         new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != mContext) {
                    boolean b = isNetworkAvailable(mContext);
                    if (b) {
                        init();
                    } else {
                        // Polls every 3 seconds until a network is available, then calls init once
                        // and leaves; with no network it keeps polling indefinitely.
                        while (!b) {
                            try {
                                Thread.sleep(3 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            b = isNetworkAvailable(mContext);
                            if (b) {
                                init();
                                break;
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Chooses the credential source: a cached LinkDataInfo goes straight to createLink, otherwise
     * getLinkInfo fetches one by the stored MAC and calls createLink when the reply arrives.
     */
    public void init(){
        linkDataInfo = Hawk.get(LocalDataParameters.LINK_MQTT, null);
        if (linkDataInfo != null) {
            createLink();
        } else {
            getLinkInfo(Hawk.get(LocalDataParameters.MAC));
        }
    }

    /**
     * Starts LinkKit with the current linkDataInfo and, on success, subscribes to
     * "/<productKey>/<deviceName>/user/cmd"; with productKey "pk" and deviceName "dn" that is
     * "/pk/dn/user/cmd".
     */
    private void createLink() {
        // The cached accessSecret is what goes into the productSecret parameter of init.
        init(mContext, linkDataInfo.productKey, linkDataInfo.deviceName, linkDataInfo.deviceSecret, linkDataInfo.accessSecret
                , new IDemoCallback() {
                    @Override
                    public void onError(AError aError) {
                        Log.d("TAG", "onError() called with: aError = [" + getAErrorString(aError) + "]");
                        // This callback can arrive on a thread without a Looper, and a Toast needs
                        // one, so the notice is shown on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (aError != null) {
                                    Toasty.error(mContext, "初始化失败，错误信息：" + aError.getCode() + "-" + aError.getSubCode() + ", " + aError.getMsg()).show();
                                } else {
                                    Toasty.error(mContext, "初始化失败").show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onInitDone(Object data) {
                        Log.d("TAG", "onInitDone() called with: data = [" + data + "]");
                        Toasty.success(mContext, "初始化成功").show();
                        success("/"+ linkDataInfo.productKey + "/" + linkDataInfo.deviceName + "/user/cmd");
                    }
                });

    }

    /**
     * Subscribes to one topic on the LinkKit connection and only reports the outcome as a toast;
     * nothing is retried on failure.
     */
    private void success(String topicInfo) {
        MqttSubscribeRequest subscribeRequest = new MqttSubscribeRequest();
        subscribeRequest.isSubscribe = true;
        subscribeRequest.topic = topicInfo;
        LinkKit.getInstance().subscribe(subscribeRequest, new IConnectSubscribeListener() {
            @Override
            public void onSuccess() {
                Toasty.success(mContext, "订阅成功").show();
            }

            @Override
            public void onFailure(AError aError) {
                // aError is dereferenced here without a null check, unlike in createLink's
                // onError.
                Toasty.error(mContext, "订阅失败:" + aError.getMsg()).show();
            }
        });

    }

    /**
     * Builds the LinkKit start parameters and starts the SDK, forwarding both outcomes to
     * callback. On success it also registers notifyListener, so downlinks are routed to onNotify
     * only after initialisation has finished.
     */
    public void init(Context applicationContext, String productKey, String deviceName, String deviceSecret, String productSecret, final IDemoCallback callback) {
        //构造物模型的初始化参数

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.deviceSecret = deviceSecret;
        deviceInfo.productSecret = productSecret;
        IoTApiClientConfig userData = new IoTApiClientConfig();

        // An empty property map: no initial thing-model property values are reported.
        HashMap<String, ValueWrapper> propertyValues = new HashMap<String, ValueWrapper>();

        LinkKitInitParams initParams = new LinkKitInitParams();
        initParams.deviceInfo = deviceInfo;
        initParams.propertyValues = propertyValues;
        initParams.connectConfig = userData;

        IoTH2Config iotH2Config = new IoTH2Config();
        iotH2Config.clientId = "client-id";
        iotH2Config.endPoint = "https://" + productKey + iotH2Config.endPoint;
        initParams.iotH2InitParams = iotH2Config;
        Id2ItlsSdk.init(applicationContext);
        // The MQTT client is keyed by product key, device name and device secret; the fields below
        // override its channel defaults.
        IoTMqttClientConfig clientConfig = new IoTMqttClientConfig(productKey, deviceName, deviceSecret);
        clientConfig.receiveOfflineMsg = true;
        clientConfig.receiveOfflineMsg = false;

        // Plain-TCP port 1883 on a host named after the product key; the iTLS branch below
        // replaces it.
        clientConfig.channelHost = productKey + ".iot-as-mqtt.cn-shanghai.aliyuncs.com:1883";

        /**
         * 如果是一型多证书需要设置对应配置
         */
        if ("itls_secret".equals(deviceSecret)) {
            clientConfig.channelHost = productKey + ".itls.cn-shanghai.aliyuncs.com:1883";
            clientConfig.productSecret = productSecret;
            // Secure mode 8 goes together with the iTLS host and productSecret set just above.
            clientConfig.secureMode = 8;
        }


        initParams.mqttClientConfig = clientConfig;




        // Local communication, thing model and gateway support are all turned off, so the
        // connection is used only for raw topic publish and subscribe.
        IoTDMConfig dmConfig = new IoTDMConfig();
        dmConfig.enableLocalCommunication = false;
        dmConfig.enableThingModel = false;
        dmConfig.enableGateway = false;
        initParams.ioTDMConfig = dmConfig;


        LinkKit.getInstance().init(applicationContext, initParams, new ILinkKitConnectListener() {
            @Override
            public void onError(AError error) {
                Log.d(TAG, "onError() called with: error = [" + getAErrorString(error) + "]");
                callback.onError(error);
            }

            @Override
            public void onInitDone(Object data) {
                Log.d(TAG, "onInitDone() called with: data = [" + data + "]");
                callback.onInitDone(data);
                // Registered after callback.onInitDone, so the subscribe started in success() and
                // this listener both rely on a started SDK.
                LinkKit.getInstance().registerOnPushListener(notifyListener);
            }

        });
    }

    // 下行数据监听器
    private IConnectNotifyListener notifyListener = new IConnectNotifyListener() {

        @Override
        public void onConnectStateChange(String connectId, ConnectState connectState) {
            Log.d(TAG, "onConnectStateChange() called with: connectId = [" + connectId + "], connectState = [" + connectState + "]");

            // Every state other than CONNECTED, including connecting states, writes "0", so IOT is
            // "1" only while the link is up.
            if (connectState.equals(ConnectState.CONNECTED)) {
                Hawk.put(LocalDataParameters.IOT, "1");
            } else {
                Hawk.put(LocalDataParameters.IOT, "0");
            }
        }


        @Override
        public boolean shouldHandle(String connectId, String topic) {
            // Accepts every topic, so all downlinks reach onNotify and are sorted there by topic
            // prefix.
            return true;
        }

        // Sorts each downlink by topic prefix, in order: custom RRPC, system RRPC, batch
        // broadcast, broadcast, plain device topic, then anything else. Every branch except the
        // last also requires the persistent connection id. The payload is cast to byte[] and
        // decoded with the platform default charset.
        @Override
        public void onNotify(String connectId, String topic, AMessage aMessage) {
            //收到二进制类型的信息
            String data2 = new String((byte[]) aMessage.data);

            ALog.d(TAG, "onNotify() called with: connectId = [" + connectId + "], topic = [" + topic + "], aMessage = [" + data2 + "]");
            //请求是rrpc类型
            if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic) && topic.startsWith("/ext/rrpc/")) {
                Toasty.info(mContext, "收到云端自定义RRPC下行：" + "topic=" + topic + ",data=" + data2).show();
                // Kept for handleEvent, which later publishes the command's result to this topic.
                topicInfo = topic;
                Gson gson = new Gson();
                sendCmdOptName = gson.fromJson(data2, SendCmdOptName.class);
                // Sets the shared FLAG in AppLifecyclesImpl to 1 before any serial frame is
                // written.
                AppLifecyclesImpl.FLAG = 1;
                // Switch commands follow one pattern: write the action frame, wait 500 ms, then
                // write the matching state-read frame. The wait blocks this SDK callback thread
                // for that time.
                if (SendCmdData.Fan1Switch.equals(sendCmdOptName.deviceModule)) { //风机一
                    if (SendCmdData.OPEN == sendCmdOptName.command) {  //风机一开
                        // getSendCmdByte turns the hex command string into bytes and appends the
                        // CRC before it goes to the serial port.
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openExplosionProofFanOneHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofFanOneStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else if (SendCmdData.CLOSE == sendCmdOptName.command) {  //风机一关
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.closeExplosionProofFanOneHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofFanOneStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }  else if (SendCmdData.Fan2Switch.equals(sendCmdOptName.deviceModule)) { //风机二
                    if (SendCmdData.OPEN == sendCmdOptName.command) {  //风机二开
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openExplosionProofFanTwoHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofFanTwoStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else if (SendCmdData.CLOSE == sendCmdOptName.command) {  //风机二关
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.closeExplosionProofFanTWOHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofFanTwoStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (SendCmdData.AirConditionerSwitch.equals(sendCmdOptName.deviceModule)) {  //空调
                    if (SendCmdData.OPEN == sendCmdOptName.command) {  //空调开
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openExplosionProofAirConditionerHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofAirConditionerStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else if (SendCmdData.CLOSE == sendCmdOptName.command) {  //空调关
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.closeExplosionProofAirConditionerHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofAirConditionerStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (SendCmdData.DoorSwitch.equals(sendCmdOptName.deviceModule)) {  //门禁
                    // The door module uses orderNo to choose lock one, two or three; an orderNo
                    // matching none of them sends nothing.
                    if (SendCmdData.OPEN == sendCmdOptName.command) {  //门禁开
                        if (SendCmdData.ONE.equals(sendCmdOptName.orderNo)) {
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openElectromagneticLockOneHex));
                            try {
                                Thread.sleep(500);
                                AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readElectromagneticLockOneStateHex));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else if (SendCmdData.TWO.equals(sendCmdOptName.orderNo)) {
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openElectromagneticLockTwoHex));

                            try {
                                Thread.sleep(500);
                                AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readElectromagneticLockTwoStateHex));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else if (SendCmdData.THREE.equals(sendCmdOptName.orderNo)) {
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openElectromagneticLockThreeHex));

                            try {
                                Thread.sleep(500);
                                AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readElectromagneticLockThreeStateHex));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if (SendCmdData.CLOSE == sendCmdOptName.command) {  //门禁关

                        // For door close, each orderNo branch is empty, so no frame is written for
                        // this command.
                        if (SendCmdData.ONE.equals(sendCmdOptName.orderNo)) {
                        } else if (SendCmdData.TWO.equals(sendCmdOptName.orderNo)) {
                        } else if (SendCmdData.THREE.equals(sendCmdOptName.orderNo)) {
                        }
                    }
                } else if (SendCmdData.LampSwitch.equals(sendCmdOptName.deviceModule)) {  //灯
                    if (SendCmdData.OPEN == sendCmdOptName.command) {  //灯开
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.openExplosionProofLampHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofLampStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else if (SendCmdData.CLOSE == sendCmdOptName.command) {  //灯关
                        AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.closeExplosionProofLampHex));
                        try {
                            Thread.sleep(500);
                            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readExplosionProofLampStateHex));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (SendCmdData.Voc1RangeValue.equals(sendCmdOptName.deviceModule)) {  //voc一的量程
                    // Range and alarm values append num as four hex digits with no state read
                    // afterwards; num 100 gives toHexString "64", padded to "0064" and appended to
                    // the prefix.
                    String data3 = SendCmd.writeRangeValue + getHexData(Integer.toHexString(sendCmdOptName.num));

                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                } else if (SendCmdData.Voc2RangeValue.equals(sendCmdOptName.deviceModule)) {  //voc二的量程
                    String data3 = SendCmd.writeRangeValue2 + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));
                } else if (SendCmdData.TemperatureRangeValue.equals(sendCmdOptName.deviceModule)) {  //温度的量程

                    String data3 = SendCmd.writeRangeValue3 + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                } else if (SendCmdData.HumidityRangeValue.equals(sendCmdOptName.deviceModule)) {  //湿度的量程

                    String data3 = SendCmd.writeRangeValue4 + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                } else if (SendCmdData.Voc1AlarmValue.equals(sendCmdOptName.deviceModule)) {  //voc一的报警值

                    String data3 = SendCmd.writeAlarmValueHex + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                } else if (SendCmdData.Voc2AlarmValue.equals(sendCmdOptName.deviceModule)) {  //voc二的报警值

                    String data3 = SendCmd.writeAlarmValueHex2 + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                } else if (SendCmdData.TemperatureAlarmValue.equals(sendCmdOptName.deviceModule)) {  //温度的报警值

                    String data3 = SendCmd.writeAlarmValueHex3 + getHexData(Integer.toHexString(sendCmdOptName.num));
                    AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(data3));

                }

                //请求是平台交互类型
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + linkDataInfo.productKey + "/" + linkDataInfo.deviceName + "/rrpc/request/")) {
                // System RRPC: the topic is "/sys/<pk>/<dn>/rrpc/request/<msgId>", and a fixed
                // code-200 reply is published right away.
                Toasty.info(mContext, "收到云端系统RRPC下行：" + "topic=" + topic + ",data=" + data2).show();
                //自动回复云端

                // 云端的消息id
                MqttPublishRequest publishRequest = new MqttPublishRequest();
                publishRequest.isRPC = false;
                // String.replace swaps every "request" in the topic, giving
                // "/sys/<pk>/<dn>/rrpc/response/<msgId>" as the reply topic.
                publishRequest.topic = topic.replace("request", "response");
                // Splitting "/sys/pk/dn/rrpc/request/42" on "/" gives "", "sys", "pk", "dn",
                // "rrpc", "request", "42", so index 6 is the message id.
                String msgId = topic.split("/")[6];
                publishRequest.msgId = msgId;
                // The payload echoes the id with code 200 and an empty data object; it is built by
                // string concatenation, so the id is not escaped.
                publishRequest.payloadObj = "{\"id\":\"" + msgId + "\", \"code\":\"200\",\"data\":" + "{}" + " }";
                // Both publish outcomes are ignored, so a failed reply is not retried or logged.
                LinkKit.getInstance().publish(publishRequest, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest aRequest, AResponse aResponse) {
                    }

                    @Override
                    public void onFailure(ARequest aRequest, AError aError) {

                    }
                });


                //请求是批量广播
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + linkDataInfo.productKey + "/" + linkDataInfo.deviceName + "/broadcast/request/")) {

                // Batch and single broadcasts are only shown as toasts; no reply is sent and no
                // frame is written.
                Toasty.info(mContext, "收到云端批量广播下行：" + "topic=" + topic + ",data=" + data2).show();

                //请求是广播
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic) && topic.startsWith("/broadcast/" + linkDataInfo.productKey)) {
                Toasty.info(mContext, "收到云端广播下行：" + "topic=" + topic + ",data=" + data2).show();

                //普通数据的请求
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId) && !TextUtils.isEmpty(topic) && topic.startsWith("/" + linkDataInfo.productKey + "/" + linkDataInfo.deviceName)) {
                // Plain device-topic data, including the subscribed user/cmd topic, is posted on
                // EventBus as the carrier's object for other subscribers.
                Timber.e("~~~:" + data2);
                EventBusCarrier eventBusCarrier = new EventBusCarrier();
                eventBusCarrier.setObject(data2);
                EventBus.getDefault().post(eventBusCarrier);
            }
            //其他的消息
            else {
                // Anything not matched above, including messages from another connection id, is
                // only shown as a toast.
                Toasty.info(mContext, "收到云端下行：" + "topic=" + topic + ",data=" + data2 + "=========").show();
            }
        }


    };

    /**
     * Serialises an AError to JSON with fastjson for logging; a null error gives null.
     */
    public static String getAErrorString(AError error) {
        if (error == null) {
            return null;
        }
        return JSONObject.toJSONString(error);
    }


    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_REDELIVER_INTENT makes the system recreate the service after its process is killed and
     * deliver the last start intent again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_REDELIVER_INTENT;
    }

    /**
     * Undoes the two registrations from onCreate and init so the destroyed service receives no
     * more events or downlinks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LinkKit.getInstance().unRegisterOnPushListener(notifyListener);
    }

    /**
     * 判断网络连接是否有效（不管wifi,还是mobile net）
     */
    public boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports itself available; with no active
        // network the result is false.
        NetworkInfo activeNetwork = getNetworkInfo(context);
        return (activeNetwork != null && activeNetwork.isAvailable());
    }

    // 获得网络连接信息
    private NetworkInfo getNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, and
        // isNetworkAvailable handles that case.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Fetches credentials for this device's MAC and caches the reply in Hawk, so later starts skip
     * the network call and go straight to createLink.
     */
    private void getLinkInfo(String mac) {
        // The request runs on an io thread, and onNext runs on a new thread, so createLink is
        // called off the main thread.
        mModel.getLinkMqtt(mac)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new ErrorHandleSubscriber<LinkDataInfoData>(mErrorHandler) {
                    @Override
                    public void onNext(LinkDataInfoData linkData) {
                        // The cache is written before createLink, so the next start takes the
                        // cached path in init.
                        Hawk.put(LocalDataParameters.LINK_MQTT, linkData.result);
                        linkDataInfo = linkData.result;
                        createLink();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds a serial frame from a hex string: the body bytes come from BigInteger, then a
     * two-byte CRC-16 is appended low byte first. BigInteger drops leading zero bytes and adds a
     * zero sign byte when the first byte is 0x80 or higher, so the body matches the hex only if
     * its first byte is 0x01 to 0x7F.
     */
    private byte[] getSendCmdByte(String hexData) {
        // The whole command is read as one base-16 number; a non-hex character throws
        // NumberFormatException.
        BigInteger n = new BigInteger(hexData, 16);
        byte[] bytes = n.toByteArray();
        // For the frame 01 03 00 00 00 01, getCRC gives "a84", only three digits, so hexStr2bytes
        // yields a single byte and the branch below is taken.
        byte[] bytesCrc = hexStr2bytes(getCRC(bytes));
        byte[] crc;
        // getCRC returns hex without zero padding, and hexStr2bytes drops an odd last digit. So a
        // CRC below 0x1000 gives a 1- to 3-digit string and fewer than two bytes. In that case the
        // CRC is worked out again by SerialPortUtils.bulidCrc and split low byte first.
        if (bytesCrc.length < 2) {
            int[] bytesInt = SerialPortUtils.toIntArray(bytes);
            int bulidCrc = SerialPortUtils.bulidCrc(bytesInt);
            crc = SerialPortUtils.toByteArray(new int[]{
                    bulidCrc & 0xFF  // 低位在前
                    , bulidCrc >> 8  // 高位在后
            });

        } else {
            // A four-digit CRC such as "1a2b" becomes bytes 0x1A, 0x2B, which are swapped here so
            // 0x2B goes on the wire first.
            crc = new byte[]{  //后面的校验码需要手动校验
                    bytesCrc[1],
                    bytesCrc[0]
            };
        }
        // The CRC goes last, so the frame is the body bytes followed by the two CRC bytes.
        byte[] realBytes = SerialPortUtils.concatAll(bytes, crc);
        Timber.e(SerialPortService.bytes2HexString(crc));
        return realBytes;
    }

    /**
     * Computes the Modbus CRC-16 (start 0xFFFF, reflected polynomial 0xA001) over all bytes and
     * returns it as lowercase hex without zero padding; an empty array gives "ffff".
     */
    public String getCRC(byte[] bytes) {
        // 1. 先把 CRC 寄存器设置为 0xFFFF
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        // 3. 把命令流水中的第一个 8 位与 16 位 CRC 寄存器的低 8 位想结合，并把结果存放在 CRC寄存器中
        for (i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns the signed Java byte into its 0–255 value before it is XORed
            // into the low 8 bits.
            CRC ^= (bytes[i] & 0x000000ff);
            // 4. CRC 寄存器向右移一位，以 0 填补最高位，并检查右移后移出的位
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    // 5. 如果移出位为 1，CRC 寄存器与多项式 A001 进行异或
                    CRC ^= POLYNOMIAL;
                } else // 6. 如果移出位为 0，重复第三步
                    CRC >>= 1;
            }
        }
        // Each step keeps the register within 16 bits, so the result has one to four hex digits.
        return Integer.toHexString(CRC);
    }

    /**
     * Packs each pair of hex characters into one byte, high digit first; a trailing odd character
     * is dropped, and an empty string gives an empty array.
     */
    public byte[] hexStr2bytes(String str) {
        // Integer division: "a84" has length 3 and yields one byte made from "a8".
        byte[] bRet = new byte[str.length() / 2];
        char[] c = str.toUpperCase().toCharArray();
        for (int i = 0; i < bRet.length; i++) {
            // A non-hex character maps to -1; as the high digit it gives 0xF0 OR the low digit,
            // and as the low digit the byte becomes 0xFF.
            bRet[i] = (byte) ((hexChar2byte(c[i * 2]) << 4) | hexChar2byte(c[i * 2 + 1]));
        }
        return bRet;
    }

    /**
     * Maps one hex digit in either case to 0–15.
     */
    private int hexChar2byte(char c) {
        switch (c) {
            case '0':
                return 0;
            case '1':
                return 1;
            case '2':
                return 2;
            case '3':
                return 3;
            case '4':
                return 4;
            case '5':
                return 5;
            case '6':
                return 6;
            case '7':
                return 7;
            case '8':
                return 8;
            case '9':
                return 9;
            case 'a':
            case 'A':
                return 10;
            case 'b':
            case 'B':
                return 11;
            case 'c':
            case 'C':
                return 12;
            case 'd':
            case 'D':
                return 13;
            case 'e':
            case 'E':
                return 14;
            case 'f':
            case 'F':
                return 15;
            // Returns -1 for any other character, which hexStr2bytes does not reject.
            default:
                return -1;
        }
    }

    /**
     * Runs on the main thread for each EventBusCarrier posted on the default bus, and acts only on
     * "state" events. It needs an earlier custom RRPC command, because sendCmdOptName and
     * topicInfo are set only in onNotify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        String eventType = eventBusCarrier.getEventType();
        if ("state".equals(eventType)) {
            // The object is unboxed as an Integer; a "state" event with any other object type
            // throws ClassCastException.
            int state = (int) eventBusCarrier.getObject();
            if (1 == state) {
                // The reply is "true" when the reported state equals the last requested command
                // and "false" otherwise; the state 1 and other branches do the same comparison.
                if (state == sendCmdOptName.command) {
                    sendData(topicInfo, "true");
                } else {
                    sendData(topicInfo, "false");
                }
            } else {
                if (state == sendCmdOptName.command) {
                    sendData(topicInfo, "true");
                } else {
                    sendData(topicInfo, "false");
                }
            }
        }

    }

    // 消息发布
    public void sendData(String topicInfo, String data) {
        // Publishes data as a plain, non-RPC message to the given topic, with the message id taken
        // from that topic.
        MqttPublishRequest publishRequest = new MqttPublishRequest();
        publishRequest.isRPC = false;
        publishRequest.topic = topicInfo;
        // For "/ext/rrpc/123/user/cmd" the split gives "", "ext", "rrpc", "123", "user", "cmd", so
        // index 3 is "123"; a topic with fewer than four segments throws.
        String msgId = topicInfo.split("/")[3];
        publishRequest.msgId = msgId;
        Timber.e(data);
        publishRequest.payloadObj = data;
        // Only a successful response is logged; a failed publish is ignored.
        LinkKit.getInstance().publish(publishRequest, new IConnectSendListener() {
            @Override
            public void onResponse(ARequest aRequest, AResponse aResponse) {
                Timber.e("响应成功");
            }

            @Override
            public void onFailure(ARequest aRequest, AError aError) {

            }
        });


    }


    /**
     * Left-pads a hex string with zeros to four digits; "64" becomes "0064". A longer string, such
     * as the eight digits of a negative num, is returned unchanged, and an empty string is
     * returned as it is.
     */
    private String getHexData(String hexData) {
        if (hexData.length() == 1) {
            hexData = "000" + hexData;
        } else if (hexData.length() == 2) {
            hexData = "00" + hexData;
        } else if (hexData.length() == 3) {
            hexData = "0" + hexData;
        }
        return hexData;
    }

}
