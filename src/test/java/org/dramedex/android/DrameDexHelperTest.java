/*
 * Tests how DrameDexHelper finds and opens a USB camera. With no URI it looks for a matching
 * device among those the USB manager lists; with a URI, that URI must be attached to DrameDex and
 * a matching device must be present. Permission requests are answered by sending the broadcast the
 * helper listens for, and every listener callback is logged in heard so that whole sequences are
 * compared at the end.
 */
package org.dramedex.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.dramedex.DeviceInfo;
import org.dramedex.DrameDex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's USB manager plays the depth camera; the test answers the permission request as
 * the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class DrameDexHelperTest {
    private Application app;
    private ShadowUsbManager usb;
    /**
     * Holds the callbacks in arrival order. Product ids are printed in hex without leading zeros,
     * so 0x0601 logs as "opened 601".
     */
    private final List<String> heard = new ArrayList<>();
    private final DrameDexHelper.DeviceOpenListener listener = new DrameDexHelper.DeviceOpenListener() {
        @Override
        public void onDeviceOpened(UsbDevice usbDevice) {
            heard.add("opened " + Integer.toHexString(usbDevice.getProductId()));
        }

        @Override
        public void onDeviceNotFound() {
            heard.add("not found");
        }

        @Override
        public void onDeviceOpenFailed(String errorMsg) {
            heard.add("failed");
        }
    };

    @Before
    public void usb() {
        app = RuntimeEnvironment.getApplication();
        usb = shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE));
    }

    private static UsbDevice device(int vendorId, int productId) {
        // The device path ends in the product id's low three bits, so 0x0600 gives
        // /dev/bus/usb/001/000.
        return new UsbDevice.Builder("/dev/bus/usb/001/00" + (productId & 7), vendorId, productId, 0, 0, 0,
                "maker", "camera", "1.0", new android.hardware.usb.UsbConfiguration[0], "sn",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "sn";
                    }
                });
    }

    /**
     * Sends the permission reply under the package name plus .USB_PERMISSION, then idles the main
     * looper so the receiver runs before the next call.
     */
    private void answerPermission(UsbDevice device, boolean granted) {
        app.sendBroadcast(new Intent(app.getPackageName() + ".USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMatchingCameraOpensWhenPermittedAndFailsWhenDenied() {
        UsbDevice other = device(0x1234, 0x0401);
        UsbDevice camera = device(0x2bc5, 0x0601);
        // The 0x1234 device is listed first but never opened; only the 0x2bc5 camera is reported
        // as opened.
        usb.addOrUpdateUsbDevice(other, true);
        usb.addOrUpdateUsbDevice(camera, true);
        DrameDexHelper helper = new DrameDexHelper(app);
        helper.requestDeviceOpen(listener);
        answerPermission(camera, true);
        // A second request for the same camera, denied this time, gives onDeviceOpenFailed.
        helper.requestDeviceOpen(listener);
        answerPermission(camera, false);
        assertEquals(List.of("opened 601", "failed"), heard);
        helper.shutdown();
    }

    @Test
    public void noCameraOrAnUnknownUriIsNotFound() {
        // Product 0x0600 does not count as a camera. A URI counts only when it is both attached
        // and present on USB, so all three requests report not found.
        usb.addOrUpdateUsbDevice(device(0x2bc5, 0x0600), true);
        DrameDex.attachDevice(new DeviceInfo("orbbec://1", 0x2bc5, 0x0401));
        DrameDexHelper helper = new DrameDexHelper(app);
        helper.requestDeviceOpen(listener);
        helper.requestDeviceOpen("orbbec://9", listener);
        helper.requestDeviceOpen("orbbec://1", listener);
        assertEquals(List.of("not found", "not found", "not found"), heard);

        UsbDevice attached = device(0x2bc5, 0x0401);
        usb.addOrUpdateUsbDevice(attached, true);
        // Once a 0x0401 device is listed, the attached URI opens after permission, as the fourth
        // callback.
        helper.requestDeviceOpen("orbbec://1", listener);
        answerPermission(attached, true);
        assertEquals("opened 401", heard.get(3));
        helper.shutdown();
    }
}
