/*
 * Builds the main screen and checks that dataShow puts the given text into tv_data at once, with
 * no waiting. The PLC is set up once for the class and the serial port is closed after the test.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.widget.TextView;

import com.oblevik.plc.R;
import com.oblevik.plc.TestApp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void plc() throws Exception {
        TestApp.plc();
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    @Test
    public void showsTheTextGivenToDataShow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dataShow("depth 1.25 m");
        assertEquals("depth 1.25 m", ((TextView) activity.findViewById(R.id.tv_data)).getText().toString());
    }
}
