package com.oblevik.plc;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.oblevik.plc.app.service.LinkMqttService;
import com.oblevik.plc.app.service.SerialPortService;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.ui.activity.LocalHomeActivity;
import com.oblevik.plc.mvp.ui.activity.LocalStateActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void plc() throws Exception {
        TestApp.plc();
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    @Test
    public void applicationStartsHawkAndBothServicesAndLocalLauncherReachesDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Hawk.isBuilt());
        assertTrue(Hawk.contains(LocalDataParameters.MAC));
        ShadowApplication shadowApp = shadowOf(app);
        // Started services come out in start order, so first and second also check the order of
        // the two services.
        Intent first = shadowApp.getNextStartedService();
        Intent second = shadowApp.getNextStartedService();
        assertEquals(SerialPortService.class.getName(), first.getComponent().getClassName());
        assertEquals(LinkMqttService.class.getName(), second.getComponent().getClassName());

        // Permissions are granted before the home screen is built, so it finds them already held.
        shadowApp.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocalHomeActivity home = Robolectric.buildActivity(LocalHomeActivity.class).setup().get();
        assertEquals(LocalStateActivity.class.getName(), TestApp.nextActivity(home));
        assertTrue(home.isFinishing());
    }
}
