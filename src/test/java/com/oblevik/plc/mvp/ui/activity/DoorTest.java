/*
 * Checks that pressing a door button on the cloud and local door screens sets that door's coil on
 * the PLC, and that the button shows as open once the lock answers. Door one uses coil 0x0007 and
 * door three coil 0x0009. Each coil is cleared first, so only the press can set it.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.widget.Button;

import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.standin.plc.PlcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    private static PlcStandIn plc;

    @BeforeClass
    public static void plc() throws Exception {
        plc = TestApp.plc();
    }

    @Before
    public void services() throws Exception {
        TestApp.startServices();
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    /**
     * A button counts as open only when it is disabled and its background was created from
     * open_two_bg.
     */
    private static boolean showsOpen(Button button) {
        return !button.isEnabled()
                && shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.open_two_bg;
    }

    @Test
    public void doorOneOpensAndItsButtonShowsTheLocksReply() throws Exception {
        plc.setCoil(0x0007, false);
        OpenDoorActivity activity = Robolectric.buildActivity(OpenDoorActivity.class).setup().get();
        Button one = activity.findViewById(R.id.bt_one);
        assertTrue(one.isEnabled());
        TestApp.click(one);
        // The coil is checked right after the click, so the write is expected before click
        // returns; the button's change needs the wait.
        assertTrue(plc.coil(0x0007));
        TestApp.waitFor("lock 1's reply", 10, () -> showsOpen(one));
        // Only the pressed door changes; the second button stays enabled.
        assertTrue(((Button) activity.findViewById(R.id.bt_two)).isEnabled());
    }

    @Test
    public void localDoorThreeOpensWithItsTip() throws Exception {
        plc.setCoil(0x0009, false);
        LocalOpenDoorActivity activity = Robolectric.buildActivity(LocalOpenDoorActivity.class).setup().get();
        Button three = activity.findViewById(R.id.bt_three);
        TestApp.click(three);
        assertTrue(plc.coil(0x0009));
        TestApp.waitFor("lock 3's reply", 10, () -> showsOpen(three));
        assertEquals("3号门已打开", ShadowToast.getTextOfLatestToast());
        // The first door's button must not show as open, since only door three was pressed.
        assertFalse(showsOpen(activity.findViewById(R.id.bt_one)));
    }
}
