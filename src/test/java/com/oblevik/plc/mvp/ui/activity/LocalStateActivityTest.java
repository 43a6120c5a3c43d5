/*
 * Checks the local dashboard after one poll of the PLC: the readings it shows, the status images
 * chosen against the alarm values, and the state it saves in Hawk. Alarm values are put into the
 * PLC first and read into Hawk by the services, so the screen is built only after VOC1 appears. A
 * second test checks that destroying the dashboard stops its poll timer.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.standin.plc.PlcStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalStateActivityTest {
    private static PlcStandIn plc;

    @BeforeClass
    public static void plc() throws Exception {
        plc = TestApp.plc();
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    /**
     * Returns the resource id that the image's drawable was created from, so it can be compared
     * with R.mipmap ids.
     */
    private static int image(LocalStateActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(LocalStateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsWhatThePlcHoldsAfterOnePoll() throws Exception {
        plc.setRegister(0x0FB2, 100);
        plc.setRegister(0x0FB4, 100);
        plc.setRegister(0x0FB6, 300);
        plc.setCoil(0x0008, true);
        plc.setRegister(0x0017, 1);
        plc.setRegister(0x0002, 150);
        plc.setRegister(0x0004, 65535);
        plc.setRegister(0x0006, 253);
        plc.setRegister(0x0008, 45);
        TestApp.startServices();
        TestApp.waitFor("the alarm values", 10, () -> Hawk.contains("VOC1"));
        // VOC1 comes from 0x0FB2 and is stored as a number, not as text.
        assertEquals(100, (int) Hawk.get("VOC1"));

        LocalStateActivity activity = Robolectric.buildActivity(LocalStateActivity.class).setup().get();
        // tv_wd reading "25.3", from 253 in 0x0006, marks that a poll has finished.
        TestApp.waitFor("one poll", 20, () -> "25.3".equals(text(activity, R.id.tv_wd)));

        assertEquals("45", text(activity, R.id.tv_sd));
        assertEquals("150", text(activity, R.id.tv_v1));
        // 150 in 0x0002 is above the 100 alarm and shows yuan4. The temperature, 253 raw, stays
        // under the 300 in 0x0FB6 and shows yuan3.
        assertEquals(R.mipmap.yuan4, image(activity, R.id.iv_v1));
        // 65535 in 0x0004 is shown as "0" with yuan3, while the saved state keeps 65535.
        assertEquals("0", text(activity, R.id.tv_v2));
        assertEquals(R.mipmap.yuan3, image(activity, R.id.iv_v2));
        assertEquals(R.mipmap.yuan3, image(activity, R.id.iv_wd));
        assertEquals("ON", text(activity, R.id.tv_door1));
        assertEquals(R.mipmap.yuan, image(activity, R.id.iv_door1));
        assertEquals("OFF", text(activity, R.id.tv_door2));
        assertEquals(R.mipmap.yuan2, image(activity, R.id.iv_door2));
        assertEquals(R.mipmap.yuan4, image(activity, R.id.iv_yan1));
        assertEquals(R.mipmap.yuan3, image(activity, R.id.iv_yan2));
        UpState state = Hawk.get("state");
        assertEquals(1, state.doorTwoState);
        assertEquals(65535, state.vocTwo);
        assertEquals(25.3, state.temperature, 1e-9);
    }

    @Test
    public void aClosedDashboardStopsPolling() throws Exception {
        long timers = TestApp.timers();
        Robolectric.buildActivity(LocalStateActivity.class).setup().destroy();
        TestApp.waitFor("the poll timer to stop", 5, () -> TestApp.timers() == timers);
    }
}
