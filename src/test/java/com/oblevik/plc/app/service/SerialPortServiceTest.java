/*
 * Feeds bytes straight into the receive listener of the app's serial port to check how
 * SerialPortService splits and parses replies. Each test starts the services and waits until the
 * alarm values are stored before taking the listener. frame builds replies with a valid CRC, and
 * States collects the single-state events that the service posts on EventBus.
 */
package com.oblevik.plc.app.service;

import android.os.Looper;

import com.oblevik.plc.TestApp;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.standin.plc.PlcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Replies handed to the service as the serial reader hands them over, a chunk at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialPortServiceTest {
    private static PlcStandIn plc;
    private SerialPortUtils.ReceiveListener serial;

    /**
     * Hears the single states that the service posts.
     */
    public static class States {
        final List<Integer> heard = new ArrayList<>();

        @Subscribe
        public void on(EventBusCarrier carrier) {
            // Only localState events are kept; their object is the state as an Integer.
            if ("localState".equals(carrier.getEventType())) {
                heard.add((Integer) carrier.getObject());
            }
        }
    }

    @BeforeClass
    public static void plc() throws Exception {
        plc = TestApp.plc();
    }

    @Before
    public void openPort() throws Exception {
        TestApp.startServices();
        TestApp.waitFor("the alarm values", 10, () -> Hawk.contains("VOC1"));
        serial = AppLifecyclesImpl.serialPortUtils.receiveListener;
    }

    @After
    public void closePort() {
        TestApp.closeSerialPort();
    }

    /**
     * Builds a zero-filled frame of the given length that starts with head and ends with the CRC16
     * of the preceding bytes, low byte first. For example, frame(23, 0x01, 0x03, 0x12) is three
     * head bytes, 18 zeros and two CRC bytes.
     */
    private static byte[] frame(int length, int... head) {
        byte[] frame = new byte[length];
        for (int i = 0; i < head.length; i++) {
            frame[i] = (byte) head[i];
        }
        int crc = PlcStandIn.crc16(frame, length - 2);
        frame[length - 2] = (byte) crc;
        frame[length - 1] = (byte) (crc >> 8);
        return frame;
    }

    @Test
    public void framesAreParsedEachInTurnAndAShortOneIsLeft() {
        States states = new States();
        EventBus.getDefault().register(states);
        // Two six-byte replies whose last data byte is 1 and then 0 must come out as states 1 and
        // 0, in that order.
        serial.dataReceive(frame(6, 0x01, 0x01, 0x01, 0x01), 6);
        serial.dataReceive(frame(6, 0x01, 0x01, 0x01, 0x00), 6);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(states);
        assertEquals(Arrays.asList(1, 0), states.heard);

        // Only the first 9 of the 23 bytes are sent; the test passes as long as the partial frame
        // raises nothing.
        serial.dataReceive(Arrays.copyOf(frame(23, 0x01, 0x03, 0x12), 9), 9);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWaitBeforeTheNextReadDoesNotHoldTheMainThread() throws Exception {
        int requests = plc.requests();
        // After a full 23-byte reply, the main looper must go idle within 300 ms, and the PLC must
        // then see a new request within 5 s.
        serial.dataReceive(frame(23, 0x01, 0x03, 0x12), 23);
        long start = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.currentTimeMillis() - start < 300);
        TestApp.waitFor("the sensor-value read", 5, () -> plc.requests() > requests);
    }
}
