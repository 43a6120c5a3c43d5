package com.oblevik.plc.app.service;

import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.oblevik.plc.TestApp;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.LinkDataInfo;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.standin.plc.PlcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The IoT link through the LinkKit stand-in, whose deliver() plays the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkMqttServiceTest {
    /**
     * 771 is the message-id segment; every reply is expected on this same topic with msgId 771.
     */
    private static final String CMD_TOPIC = "/ext/rrpc/771/pk1/dn1/user/cmd";
    private static PlcStandIn plc;
    private static MockWebServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        plc = TestApp.plc();
        backend = new MockWebServer();
        backend.start();
        System.setProperty("app.domain", backend.url("/app-boot/").toString());
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    private static void connect() throws Exception {
        TestApp.startServices();
        // Both conditions must hold: Hawk's IOT entry equals "1", and there is a subscription on
        // the command topic without its /ext/rrpc/771 prefix.
        TestApp.waitFor("the IoT link", 10, () -> "1".equals(Hawk.get(LocalDataParameters.IOT))
                && LinkKit.getInstance().getSubscribed().contains("/pk1/dn1/user/cmd"));
    }

    private static void cachedCredentials() {
        LinkDataInfo info = new LinkDataInfo();
        info.productKey = "pk1";
        info.deviceName = "dn1";
        info.deviceSecret = "ds1";
        info.accessSecret = "as1";
        // Stores credentials under LINK_MQTT in the same shape as the backend reply, for tests
        // that enqueue no backend response.
        Hawk.put(LocalDataParameters.LINK_MQTT, info);
    }

    private static MqttPublishRequest lastPublished() {
        List<MqttPublishRequest> published = LinkKit.getInstance().getPublished();
        // Returns null when nothing has been published yet, so waitFor conditions can call it
        // before any publish.
        return published.isEmpty() ? null : published.get(published.size() - 1);
    }

    private static void command(String json) throws Exception {
        // Counting before delivery makes the wait pass only on a new publish, not on an earlier
        // answer.
        int before = LinkKit.getInstance().getPublished().size();
        LinkKit.getInstance().deliver(CMD_TOPIC, json);
        TestApp.waitFor("the answer to " + json, 10, () -> LinkKit.getInstance().getPublished().size() > before);
        assertEquals(CMD_TOPIC, lastPublished().topic);
        assertEquals("771", lastPublished().msgId);
        assertEquals("true", lastPublished().payloadObj);
    }

    @Test
    public void credentialsFromTheBackendAreCachedAndUsedToConnect() throws Exception {
        backend.enqueue(new MockResponse().setBody("{\"code\":200,\"result\":{\"productKey\":\"pk1\","
                + "\"deviceName\":\"dn1\",\"deviceSecret\":\"ds1\",\"accessSecret\":\"as1\"}}"));
        connect();
        // takeRequest returns the first request the server received, which must be the credentials
        // call.
        RecordedRequest request = backend.takeRequest();
        assertTrue(request.getPath().contains("getDeviceIotInfo?boardNumber="));
        LinkDataInfo cached = Hawk.get(LocalDataParameters.LINK_MQTT);
        assertEquals("pk1", cached.productKey);
        assertEquals("ds1", LinkKit.getInstance().getDeviceInfo().deviceSecret);
        // The backend's accessSecret ends up as LinkKit's productSecret.
        assertEquals("as1", LinkKit.getInstance().getDeviceInfo().productSecret);
    }

    @Test
    public void rrpcCommandsBecomePlcFramesAndAreAnswered() throws Exception {
        cachedCredentials();
        // Both coils are cleared first, so the true readings below can only come from these
        // commands.
        plc.setCoil(0x0000, false);
        plc.setCoil(0x0008, false);
        connect();
        command("{\"deviceModule\":\"LampSwitch\",\"command\":1}");
        assertTrue(plc.coil(0x0000));
        // orderNo 2 with command 1 is checked at coil 0x0008, while the lamp command was checked
        // at coil 0x0000.
        command("{\"deviceModule\":\"DoorSwitch\",\"orderNo\":\"2\",\"command\":1}");
        assertTrue(plc.coil(0x0008));
        command("{\"deviceModule\":\"Voc1AlarmValue\",\"num\":300}");
        assertEquals(300, plc.register(0x0FB2));
        // 24988 does not fit in one byte, so the register must receive the whole value.
        command("{\"deviceModule\":\"Voc1AlarmValue\",\"num\":24988}");
        assertEquals(24988, plc.register(0x0FB2));

        int frames = plc.requests();
        int answers = LinkKit.getInstance().getPublished().size();
        LinkKit.getInstance().deliver(CMD_TOPIC, "{\"deviceModule\":\"Siren\",\"command\":1}");
        // After 1.5 s neither the PLC request count nor the publish count may have changed.
        TestApp.runFor(1500);
        assertEquals(frames, plc.requests());
        assertEquals(answers, LinkKit.getInstance().getPublished().size());
    }

    @Test
    public void aSystemRrpcIsAnsweredWith200() throws Exception {
        cachedCredentials();
        connect();
        // System RRPCs arrive on the /sys request topic; the reply must go to the matching
        // response topic with the same id, 9001.
        LinkKit.getInstance().deliver("/sys/pk1/dn1/rrpc/request/9001", "{}");
        TestApp.waitFor("the system answer", 10, () -> lastPublished() != null
                && "/sys/pk1/dn1/rrpc/response/9001".equals(lastPublished().topic));
        assertEquals("9001", lastPublished().msgId);
        assertTrue(((String) lastPublished().payloadObj).contains("\"code\":\"200\""));
    }
}
