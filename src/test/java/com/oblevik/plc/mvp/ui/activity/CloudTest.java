/*
 * Runs the cloud screens against a MockWebServer that the app reaches through the app.domain
 * system property. The home screen fetches the device record, the dashboard uploads PLC readings,
 * and the face screen sends a captured picture to be matched. The dispatcher records every request
 * and picks its reply by a substring of the path, and each test sets the device and face replies
 * beforehand. Tests that need a registered device put a DeviceInfo.Info into Hawk instead of going
 * through the home screen.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.standin.plc.PlcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud mode against a stand-in for the backend (a MockWebServer reached through app.domain).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    private static PlcStandIn plc;
    private static MockWebServer backend;
    /**
     * Filled on the server's thread and read on the test thread, hence a copy-on-write list. It is
     * cleared before each test, so index 0 is that test's first request.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets these and the dispatcher reads them on the server's
     * thread.
     */
    private static volatile String deviceAnswer;
    private static volatile String faceAnswer;

    @BeforeClass
    public static void backend() throws Exception {
        plc = TestApp.plc();
        backend = new MockWebServer();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                // Paths are matched by substring in this order, and a path matching none of the
                // three gets a 404.
                if (path.contains("queryByBoardNumber")) {
                    return new MockResponse().setBody(deviceAnswer);
                } else if (path.contains("openDoor")) {
                    return new MockResponse().setBody(faceAnswer);
                } else if (path.contains("UpdateDevice")) {
                    // The upload gets a success reply whatever it sent.
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        backend.start();
        // Set after start so the URL carries the server's real port; the upload test expects its
        // path under /app-boot/.
        System.setProperty("app.domain", backend.url("/app-boot/").toString());
    }

    @Before
    public void clear() {
        requests.clear();
        // Camera and storage permissions are granted before each test, ahead of any screen being
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    private static void deviceInfo(String id, String name) {
        // Info is an inner class, so creating it needs an enclosing DeviceInfo. Storing it under
        // DEVICE_INFO gives the screens the record a successful home screen would keep.
        DeviceInfo.Info info = new DeviceInfo().new Info();
        info.id = id;
        info.deviceName = name;
        Hawk.put(LocalDataParameters.DEVICE_INFO, info);
    }

    @Test
    public void homeKeepsTheDeviceInfoAndOpensTheDashboardNamedAfterIt() throws Exception {
        deviceAnswer = "{\"code\":200,\"message\":\"ok\",\"result\":{\"id\":\"dev-7\",\"deviceName\":\"危险品柜7\"}}";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen finishes once the device record arrives. The first request must be the
        // lookup by board number, and the record's id is then read back from Hawk.
        TestApp.waitFor("the device info", 10, home::isFinishing);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(requests.get(0).getPath().contains("boardNumber="));
        DeviceInfo.Info info = Hawk.get(LocalDataParameters.DEVICE_INFO);
        assertEquals("dev-7", info.id);

        // Building the dashboard from the intent that home started shows the device name reaching
        // tv_name.
        StateActivity state = Robolectric.buildActivity(StateActivity.class, next).setup().get();
        assertEquals("危险品柜7", ((TextView) state.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void homeShowsTheBackendsRefusalAndStays() throws Exception {
        // With a non-200 code, the message is shown in tv_info, the screen stays open and nothing
        // is stored under DEVICE_INFO.
        deviceAnswer = "{\"code\":500,\"message\":\"设备未登记\"}";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView info = home.findViewById(R.id.tv_info);
        TestApp.waitFor("the refusal", 10, () -> "设备未登记".equals(info.getText().toString()));
        assertFalse(home.isFinishing());
        assertFalse(Hawk.contains(LocalDataParameters.DEVICE_INFO));
    }

    @Test
    public void onePollUploadsWhatThePlcHolds() throws Exception {
        // With 253 in 0x0006 the upload is expected to carry temperature "25.3", while 150 in
        // 0x0002 and 45 in 0x0008 go up unchanged.
        plc.setRegister(0x0002, 150);
        plc.setRegister(0x0006, 253);
        plc.setRegister(0x0008, 45);
        // These two are set so that both lamp fields can be expected as 1 below.
        plc.setRegister(0x0019, 1);
        plc.setCoil(0x0000, true);
        // With coil 0x0008 set, the second door (cabinetOrder "2") is expected as open and the
        // first as closed.
        plc.setCoil(0x0008, true);
        deviceInfo("dev-7", "危险品柜7");
        TestApp.startServices();
        Robolectric.buildActivity(StateActivity.class).setup();
        // Services must be running and a device stored before the dashboard is built. The wait
        // ends at the first request whose path contains UpdateDevice.
        TestApp.waitFor("the upload", 20, () -> requests.stream().anyMatch(r -> r.getPath().contains("UpdateDevice")));

        RecordedRequest upload = requests.stream().filter(r -> r.getPath().contains("UpdateDevice")).findFirst().get();
        assertEquals("POST", upload.getMethod());
        assertEquals("/app-boot/device/device/publishUpdateDevice", upload.getPath());
        // Readings arrive as JSON strings, while lampSwitch and doorSwitch are read as numbers.
        JsonObject json = JsonParser.parseString(upload.getBody().readUtf8()).getAsJsonObject();
        assertEquals("dev-7", json.get("id").getAsString());
        assertEquals("150", json.get("gas1").getAsString());
        assertEquals("25.3", json.get("temperature").getAsString());
        assertEquals("45", json.get("humidity").getAsString());
        assertEquals("1", json.get("lampStatus").getAsString());
        assertEquals(1, json.get("lampSwitch").getAsInt());
        JsonArray doors = json.getAsJsonArray("doorBoList");
        assertEquals(3, doors.size());
        assertEquals("2", doors.get(1).getAsJsonObject().get("cabinetOrder").getAsString());
        assertEquals(1, doors.get(1).getAsJsonObject().get("doorSwitch").getAsInt());
        assertEquals(0, doors.get(0).getAsJsonObject().get("doorSwitch").getAsInt());
    }

    @Test
    public void aClosedDashboardStopsPolling() throws Exception {
        deviceInfo("dev-7", "危险品柜7");
        // Counts the timers before the dashboard exists. After setup and destroy the count must
        // fall back to that number, so the poll timer started with the screen is cancelled when it
        // is destroyed.
        long timers = TestApp.timers();
        Robolectric.buildActivity(StateActivity.class).setup().destroy();
        TestApp.waitFor("the poll timer to stop", 5, () -> TestApp.timers() == timers);
    }

    /**
     * Stores a device, feeds the face screen one NV21 preview frame, types a phone number and
     * presses save, which sends the picture to openDoor.
     */
    private FaceActivity checkFace() {
        deviceInfo("dev-7", "危险品柜7");
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class).setup().get();
        // 640 × 480 luma bytes followed by half as many chroma bytes, 460800 in all. Only luma is
        // filled, 40 on the left half and 210 on the right, and chroma stays 0.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 640 * 480; i++) {
            frame[i] = (byte) (i % 640 < 320 ? 40 : 210);
        }
        shadowOf(face.mCameraManager.getCamera()).invokePreviewCallback(frame);
        ((EditText) face.findViewById(R.id.et_phone)).setText("13800000000");
        TestApp.click(face.findViewById(R.id.tv_save));
        return face;
    }

    @Test
    public void aRecognisedFaceIsKeptAndOpensTheDoorScreen() throws Exception {
        faceAnswer = "{\"code\":200,\"message\":\"ok\",\"result\":\"user-0000000123456789\"}";
        FaceActivity face = checkFace();
        // The captured picture exists at path() right after save, before the reply is handled.
        assertTrue(new File(face.path()).isFile());
        TestApp.waitFor("the face check", 10, face::isFinishing);
        assertEquals(OpenDoorActivity.class.getName(), TestApp.nextActivity(face));
        // On success the picture is moved under oldPath() and named after the last ten characters
        // of the result, here "0123456789.jpg", and the original file is gone.
        assertTrue(new File(face.oldPath() + "0123456789.jpg").isFile());
        assertFalse(new File(face.path()).exists());
        // requests was cleared before the test, so index 0 is the openDoor call. Its body carries
        // the device id, the phone number and a non-empty image.
        JsonObject body = JsonParser.parseString(requests.get(0).getBody().readUtf8()).getAsJsonObject();
        assertEquals("dev-7", body.get("deviceId").getAsString());
        assertEquals("13800000000", body.get("phone").getAsString());
        assertFalse(body.get("image").getAsString().isEmpty());
    }

    @Test
    public void anUnknownFaceIsDeletedAndTheMessageShown() throws Exception {
        // On a refusal, the message shows in tv_next, the captured picture is deleted and the
        // screen stays open.
        faceAnswer = "{\"code\":401,\"message\":\"未识别\"}";
        FaceActivity face = checkFace();
        TextView next = face.findViewById(R.id.tv_next);
        TestApp.waitFor("the refusal", 10, () -> "未识别".equals(next.getText().toString()));
        assertFalse(new File(face.path()).exists());
        assertFalse(face.isFinishing());
    }
}
