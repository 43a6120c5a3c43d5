package com.oblevik.plc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblevik.plc.mvp.ui.activity.HomeActivity;
import com.oblevik.plc.mvp.ui.activity.LocalHomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.standin.plc.PlcStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start, not a test (surefire leaves it out unless named): runs the app in
 * Robolectric as Android would, with the PLC stand-in on a pty and a backend stand-in on this
 * machine. The Application starts its services, the launcher chosen by -Dapp.launcher (local or
 * cloud) opens, each screen that one starts is opened in turn, and the main looper runs for
 * -Dapp.seconds. Then it prints what the screen in front shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Shared by both methods: set up in standIns and closed at the end of start.
     */
    private static PlcStandIn plc;
    private static MockWebServer backend;

    @BeforeClass
    public static void standIns() throws Exception {
        plc = TestApp.plc();
        // Registers are seeded before any Application exists, so they hold values from the start.
        // 0x0FB2 is the register that LinkMqttServiceTest checks for the Voc1AlarmValue command.
        plc.setRegister(0x0FB2, 200);
        plc.setRegister(0x0FB4, 200);
        plc.setRegister(0x0FB6, 600);
        plc.setRegister(0x0002, 120);
        plc.setRegister(0x0004, 35);
        plc.setRegister(0x0006, 236);
        plc.setRegister(0x0008, 48);
        plc.setRegister(0x001A, 1);
        backend = new MockWebServer();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request is logged, and the path alone picks the reply: a device record for
                // queryByBoardNumber, IoT credentials for getDeviceIotInfo, and a bare code 200
                // for anything else.
                System.out.println("backend: " + request.getMethod() + " " + request.getPath());
                if (request.getPath().contains("queryByBoardNumber")) {
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"result\":"
                            + "{\"id\":\"1\",\"deviceName\":\"危险品柜1\"}}");
                } else if (request.getPath().contains("getDeviceIotInfo")) {
                    return new MockResponse().setBody("{\"code\":200,\"result\":{\"productKey\":\"pk1\","
                            + "\"deviceName\":\"cabinet1\",\"deviceSecret\":\"ds1\",\"accessSecret\":\"as1\"}}");
                }
                return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}");
            }
        });
        backend.start();
        System.setProperty("app.domain", backend.url("/app-boot/").toString());
    }

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.startServices();
        // Only the exact value cloud selects HomeActivity; an unset property or any other value
        // opens LocalHomeActivity.
        Class<? extends Activity> launcher = "cloud".equals(System.getProperty("app.launcher"))
                ? HomeActivity.class : LocalHomeActivity.class;
        Activity current = Robolectric.buildActivity(launcher).setup().get();
        System.out.println("screen: " + current.getClass().getSimpleName());
        // With app.seconds unset this runs for 12 s, since end = now + 1000 × 12 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 12);
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever has been posted to the main thread so far, before each check
            // for a new screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                // The started intent is passed to the new activity, so its extras reach it. The
                // class is resolved by name from the intent's component.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + current.getClass().getSimpleName());
            }
            Thread.sleep(50);
        }
        System.out.println("== " + current.getClass().getSimpleName() + " shows:");
        View root = current.getWindow().getDecorView();
        print(current, root);
        // Exact 480 × 1200 specs give a picture of the same size on every run, whatever display
        // Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1200);
        Bitmap bitmap = Bitmap.createBitmap(480, 1200, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
        TestApp.closeSerialPort();
        plc.close();
        backend.shutdown();
    }

    private static void print(Activity activity, View view) {
        // Only ids whose top byte is 0x7f, the app's own resource package, are looked up by name;
        // framework ids and unset ids print with an empty name.
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? activity.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && !name.isEmpty() && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("  " + name + ": " + (res > 0 ? activity.getResources().getResourceEntryName(res) : "image"));
        }
        // Depth-first recursion, so lines come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
