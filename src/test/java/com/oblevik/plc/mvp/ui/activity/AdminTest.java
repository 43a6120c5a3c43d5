/*
 * Drives the local admin screens through Robolectric: signing in with the stored account, sending
 * alarm and range values to the PLC and saving them in Hawk, and replacing the account. Each test
 * starts the app services first and closes the serial port afterwards, while the PLC handle is
 * fetched once for the whole class. TestApp.nextActivity gives the class name of the activity a
 * screen started, or null when it started none, and that is how each sign-in outcome is told
 * apart.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.widget.EditText;

import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;
import com.orhanobut.hawk.Hawk;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Shared by every test in the class; its register reads show what the app wrote.
     */
    private static PlcStandIn plc;

    @BeforeClass
    public static void plc() throws Exception {
        plc = TestApp.plc();
    }

    @Before
    public void services() throws Exception {
        TestApp.startServices();
    }

    /**
     * The port is closed after every test, so each test's services start against a closed port.
     */
    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    /**
     * Builds a fresh login screen, fills both fields and presses the login view. It returns the
     * screen so callers can check what it started, whether it is finishing and which toast it
     * raised.
     */
    private static LocalLoginActivity signIn(String name, String pw) {
        LocalLoginActivity login = Robolectric.buildActivity(LocalLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pw)).setText(pw);
        TestApp.click(login.findViewById(R.id.tv_login));
        return login;
    }

    @Test
    public void defaultAccountSignsInAndAWrongOneDoesNot() {
        LocalLoginActivity wrong = signIn("admin", "wrong");
        // A wrong password starts nothing and leaves the screen open. An empty password is caught
        // by its own check and raises a different toast.
        assertNull(TestApp.nextActivity(wrong));
        assertFalse(wrong.isFinishing());
        assertEquals("账号密码不对", ShadowToast.getTextOfLatestToast());

        LocalLoginActivity empty = signIn("admin", "");
        assertNull(TestApp.nextActivity(empty));
        assertEquals("请填写所有信息", ShadowToast.getTextOfLatestToast());

        // The default account admin / 12345678 is accepted: OptInfoActivity is started and the
        // login screen finishes.
        LocalLoginActivity right = signIn("admin", "12345678");
        assertEquals(OptInfoActivity.class.getName(), TestApp.nextActivity(right));
        assertTrue(right.isFinishing());
    }

    @Test
    public void alarmAndRangeValuesGoToThePlcAndHawk() throws Exception {
        OptInfoActivity activity = Robolectric.buildActivity(OptInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_voc1)).setText("150");
        ((EditText) activity.findViewById(R.id.et_voc2)).setText("250");
        ((EditText) activity.findViewById(R.id.et_wen)).setText("600");
        TestApp.click(activity.findViewById(R.id.tv_up_bj_info));
        // Waits until 0x0FB6 holds 600, the last of the three values, and then expects 0x0FB2 and
        // 0x0FB4 to be set already. Each field also lands in Hawk as the typed string.
        TestApp.waitFor("the alarm values", 5, () -> plc.register(0x0FB6) == 600);
        assertEquals(150, plc.register(0x0FB2));
        assertEquals(250, plc.register(0x0FB4));
        assertEquals("150", Hawk.get("voc1_b"));
        assertEquals("250", Hawk.get("voc2_b"));
        assertEquals("600", Hawk.get("wd"));

        ((EditText) activity.findViewById(R.id.et_voc1_big)).setText("1200");
        ((EditText) activity.findViewById(R.id.et_voc2_big)).setText("1300");
        ((EditText) activity.findViewById(R.id.et_wen_big)).setText("400");
        ((EditText) activity.findViewById(R.id.et_shi_big)).setText("90");
        // The four range values go to 0x0FB8, 0x0FBA, 0x0FBC and 0x0FBE, two apart, and the wait
        // is on the last of them.
        TestApp.click(activity.findViewById(R.id.tv_up_fw_info));
        TestApp.waitFor("the range values", 5, () -> plc.register(0x0FBE) == 90);
        assertEquals(1200, plc.register(0x0FB8));
        assertEquals(1300, plc.register(0x0FBA));
        assertEquals(400, plc.register(0x0FBC));
        assertEquals("90", Hawk.get("sd1"));

        ((EditText) activity.findViewById(R.id.et_voc1)).setText("");
        // Pressing again with the first field empty must leave the stored "150" in place, so an
        // empty field is not saved.
        TestApp.click(activity.findViewById(R.id.tv_up_bj_info));
        assertEquals("150", Hawk.get("voc1_b"));
    }

    /**
     * Fills in the given old credentials and a fixed new account, keeper / s3cret, then presses
     * save. Whether the returned screen is finishing shows if the change was accepted.
     */
    private static LocalUpLoginActivity changeAccount(String name, String pw) {
        LocalUpLoginActivity activity = Robolectric.buildActivity(LocalUpLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_pw)).setText(pw);
        ((EditText) activity.findViewById(R.id.et_new_name)).setText("keeper");
        ((EditText) activity.findViewById(R.id.et_new_pw)).setText("s3cret");
        TestApp.click(activity.findViewById(R.id.tv_save));
        return activity;
    }

    @Test
    public void accountChangesOnlyWhenTheOldOneMatchesAndThenSignsIn() {
        LocalLoginActivity login = Robolectric.buildActivity(LocalLoginActivity.class).setup().get();
        TestApp.click(login.findViewById(R.id.tv_up_login));
        assertEquals(LocalUpLoginActivity.class.getName(), TestApp.nextActivity(login));

        // A wrong old password keeps the screen open and raises a toast; the right one finishes
        // it.
        assertFalse(changeAccount("admin", "nope").isFinishing());
        assertEquals("原账号密码不对", ShadowToast.getTextOfLatestToast());
        assertTrue(changeAccount("admin", "12345678").isFinishing());

        // After the change, the old default account no longer signs in and the new one does.
        assertNull(TestApp.nextActivity(signIn("admin", "12345678")));
        assertEquals(OptInfoActivity.class.getName(), TestApp.nextActivity(signIn("keeper", "s3cret")));
    }
}
