package com.oblevik.plc;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.oblevik.plc.app.AppLifecyclesImpl;

import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.standin.plc.PlcStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would in Robolectric: the PLC stand-in on a pty pair with the app's
 * serial.port at its other end, the services that the Application starts, and waits that keep the
 * main looper running.
 */
public final class TestApp {
    private static PlcStandIn plc;

    private TestApp() {
    }

    /**
     * Starts the PLC stand-in once and points serial.port at it; call before the Application is made.
     */
    public static synchronized PlcStandIn plc() throws Exception {
        if (plc == null) {
            plc = new PlcStandIn();
            System.setProperty("serial.port", plc.appPort());
        }
        return plc;
    }

    /**
     * Creates and starts each service that the Application asked for.
     */
    @SuppressWarnings("unchecked")
    public static List<Service> startServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        List<Service> services = new ArrayList<>();
        Intent intent;
        // Each started-service intent is taken once, so services already taken by a caller are not
        // started here, and a second call starts none unless more were asked for.
        while ((intent = shadowApp.getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Started with flags 0 and startId 1, as for a first start.
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
        }
        return services;
    }

    /**
     * Runs the main looper until the condition holds, failing after the given seconds.
     */
    public static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        // seconds * 1000L multiplies in long, so a large seconds value does not overflow int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked after each idle, so it gets one last check after the
            // deadline before this fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper for the given time.
     */
    public static void runFor(int millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * How many java.util.Timer threads are running, such as the dashboards' poll timers.
     */
    public static long timers() {
        // Counts by the "Timer-" prefix that unnamed java.util.Timer threads get, so a timer given
        // its own name is not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Clicks the view once the main looper is idle. ButterKnife lets one click through a frame and
     * opens again by a post that a finished test's looper drops, so it is opened here.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reopens the static flag directly, since the post that would reopen it may never run.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    /**
     * The screen that the given one started last, or null.
     */
    public static String nextActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Closes the app's end of the serial port, so that the next test's Application opens its own.
     */
    public static void closeSerialPort() {
        // Skipped when the port never opened or is already shut.
        if (AppLifecyclesImpl.serialPortUtils != null && AppLifecyclesImpl.serialPortUtils.serialPortStatus) {
            AppLifecyclesImpl.serialPortUtils.closeSerialPort();
        }
    }
}
