/*
 * Finds an attached USB camera, asks the user for permission to open it, and opens it before the
 * native DrameDex code uses it. Construction loads two native libraries, copies the bundled assets
 * into private storage and registers a receiver for a package-specific permission action. Each
 * requestDeviceOpen overload picks a UsbDevice, either by vendor and product ID ranges or by
 * matching a URI from DrameDex.enumerateDevices, and then asks UsbManager for permission. The
 * answer arrives later in mUsbReceiver, which opens the device and reports to the listener stored
 * by the latest request. shutdown closes the kept connection and unregisters the receiver, so it
 * must be the last call.
 */
package org.dramedex.android;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import org.dramedex.DeviceInfo;
import org.dramedex.DrameDex;

public class DrameDexHelper {
    private static final String TAG = "DrameDexHelper";
    private static final String DRAMEDEX_ASSETS_DIR = "dramedex";

    static {
        // Loaded before "DrameDex2", so the USB library is already present when DrameDex2 is loaded
        // and resolves its symbols.
        System.loadLibrary("orbbecusb2");
        System.loadLibrary("DrameDex2");
    }

    private Context mAndroidContext;
    private String mActionUsbPermission;
    private String mUri;
    /**
     * Each requestDeviceOpen call replaces this listener, so only the latest listener hears a
     * permission result, even one that answers an earlier request.
     */
    private DeviceOpenListener mDeviceOpenListener;
    private UsbDeviceConnection mUsbDeviceConnection;

    /**
     * These are the vendor ID and two inclusive product ID ranges that only the no-argument
     * getUsbDevice uses. For example, product 0x0605 lies in the second range and matches, while
     * 0x0500 lies between the ranges and is skipped.
     */
    private final int OB_VID = 0x2bc5;
    private final int OB_MX400_START_PID = 0x0400;
    private final int OB_MX400_END_PID = 0x04ff;
    private final int OB_MX6000_START_PID = 0x0601;
    private final int OB_MX6000_END_PID = 0x06ff;

    public DrameDexHelper(Context context) {
        mAndroidContext = context;

        try {
            // Every file under assets/dramedex is copied into the app's private files directory
            // before any device is requested. A failed copy makes construction fail with a
            // RuntimeException.
            final String[] DrameDexAssets = context.getAssets().list(DRAMEDEX_ASSETS_DIR);
            for (String name : DrameDexAssets) {
                extractDrameDexAsset(name);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The action is unique to this app's package, and the receiver registered here reacts only
        // to broadcasts that carry it.
        mActionUsbPermission = context.getPackageName() + ".USB_PERMISSION";
        mAndroidContext.registerReceiver(mUsbReceiver, new IntentFilter(mActionUsbPermission));
    }

    public interface DeviceOpenListener {
        public void onDeviceOpened(UsbDevice usbDevice);
        public void onDeviceNotFound();
        public void onDeviceOpenFailed(String errorMsg);
    }

    public void requestDeviceOpen(DeviceOpenListener listener) {
        mDeviceOpenListener = listener;
        UsbDevice usbDevice = getUsbDevice();
        if (usbDevice == null) {
            Log.v(TAG, "UsbManager not find orbbec device.");
            if (listener != null) {
                listener.onDeviceNotFound();
            }

            return;
        }

        // No result comes back from this call. UsbManager later broadcasts this intent with the
        // device and a granted flag, and mUsbReceiver handles it.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(mAndroidContext, 0, new Intent(mActionUsbPermission), 0);
        UsbManager usbManager = (UsbManager) mAndroidContext.getSystemService(Context.USB_SERVICE);
        usbManager.requestPermission(usbDevice, permissionIntent);

    }

    /**
     * Looks up the native device list for an exact URI match, then finds the Android UsbDevice
     * with that entry's vendor and product IDs. A null or unknown URI, or an entry with no
     * matching attached device, ends in onDeviceNotFound.
     */
    public void requestDeviceOpen(String uri, DeviceOpenListener listener) {
        mDeviceOpenListener = listener;
        List<DeviceInfo> devicesInfo = DrameDex.enumerateDevices();
        UsbDevice usbDevice = null;
        for (int i = 0; i < devicesInfo.size(); ++i){
            String deviceUri = devicesInfo.get(i).getUri();
            if (deviceUri.equals(uri)){
                // The product ID comes first and the vendor ID second, in the order
                // getUsbDevice(int, int) expects.
                usbDevice = getUsbDevice(devicesInfo.get(i).getUsbProductId(), devicesInfo.get(i).getUsbVendorId());
                break;
            }
        }
        if (usbDevice == null) {
            Log.v(TAG, "UsbManager not find orbbec device.");
            if (listener != null) {
                listener.onDeviceNotFound();
            }

            return;
        }

        PendingIntent permissionIntent = PendingIntent.getBroadcast(mAndroidContext, 0, new Intent(mActionUsbPermission), 0);
        UsbManager usbManager = (UsbManager) mAndroidContext.getSystemService(Context.USB_SERVICE);
        usbManager.requestPermission(usbDevice, permissionIntent);

    }

    /**
     * Returns the first attached device that has the expected vendor ID and a product ID in either
     * range, or null if none does. When several devices match, the one returned depends on the
     * iteration order of UsbManager's device map.
     */
    public UsbDevice getUsbDevice() {
        UsbManager usbManager = (UsbManager) mAndroidContext.getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> deviceIerator = usbManager.getDeviceList().values().iterator();

        while (deviceIerator.hasNext()) {
            UsbDevice device = deviceIerator.next();
            Log.v(TAG,"vid: " + Integer.toHexString(device.getVendorId()) + ", pid: " + Integer.toHexString(device.getProductId()));
            if (device.getVendorId() == OB_VID && ((device.getProductId() <= OB_MX400_END_PID && device.getProductId() >= OB_MX400_START_PID) || (device.getProductId() <= OB_MX6000_END_PID && device.getProductId() >= OB_MX6000_START_PID))) {
                return device;
            }
        }

        return null;
    }

    /**
     * Returns the first device that matches both IDs exactly, or null, so two identical devices
     * can't be told apart here.
     */
    public UsbDevice getUsbDevice(int idProduct, int idVendor) {
        UsbManager usbManager = (UsbManager) mAndroidContext.getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> deviceIerator = usbManager.getDeviceList().values().iterator();

        while (deviceIerator.hasNext()) {
            UsbDevice device = deviceIerator.next();
            Log.v(TAG,"vid: " + Integer.toHexString(device.getVendorId()) + ", pid: " + Integer.toHexString(device.getProductId()));
            if (device.getVendorId() == idVendor && device.getProductId() == idProduct) {
                return device;
            }
        }

        return null;
    }

    /**
     * Closes the connection that is open, then unregisters the receiver. Calling this twice
     * makes unregisterReceiver throw IllegalArgumentException.
     */
    public void shutdown() {
        if (mUsbDeviceConnection != null)
            mUsbDeviceConnection.close();

        mAndroidContext.unregisterReceiver(mUsbReceiver);
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (mActionUsbPermission.equals(action)) {
                synchronized (this) {
                    // A broadcast that arrives before any request has set a listener is dropped,
                    // and so is one without a device extra.
                    if (mDeviceOpenListener == null)
                        return;

                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice == null)
                        return;

                    // A missing granted flag counts as denied.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        try {
                            openDevice(usbDevice);
                        } catch (Exception e) {
                            Log.e(TAG, "Can't open device though permission was granted: " + e);
                            mDeviceOpenListener.onDeviceOpenFailed("Can't open device though permission was granted: " + e.getMessage());
                        }
                    }
                    else {
                        Log.e(TAG, "Permission denied for device");
                        mDeviceOpenListener.onDeviceOpenFailed("Permission denied for device");
                    }
                }
            }
        }
    };

    private void openDevice(UsbDevice usbDevice) {
        try {
            UsbManager usbManager = (UsbManager) mAndroidContext.getSystemService(Context.USB_SERVICE);
            // openDevice returns null on failure rather than throwing. The connection is kept so
            // that shutdown() can close it; one opened before is closed first.
            if (mUsbDeviceConnection != null)
                mUsbDeviceConnection.close();
            mUsbDeviceConnection = usbManager.openDevice(usbDevice);

            if (mUsbDeviceConnection == null) {
                mDeviceOpenListener.onDeviceOpenFailed(" usbserver open device failed");
            }
            else {
                mDeviceOpenListener.onDeviceOpened(usbDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown by onDeviceOpened is also caught here and reported through
            // onDeviceOpenFailed. Only an exception from that failure callback itself reaches the
            // receiver's catch.
            mDeviceOpenListener.onDeviceOpenFailed("open device error: " + e.getMessage());
        }
    }

    /**
     * Copies one asset from assets/dramedex into a file of the same name in the app's private
     * files directory, replacing any earlier copy. The asset is read into a buffer sized by
     * available() with a single read, then written out in one call.
     */
    private void extractDrameDexAsset(String filename) throws IOException {
        InputStream in = mAndroidContext.getAssets().open(DRAMEDEX_ASSETS_DIR + "/" + filename);
        //Makes sure the file does not exist
        mAndroidContext.deleteFile(filename);

        OutputStream out = mAndroidContext.openFileOutput(filename, Context.MODE_PRIVATE);
        int dataLen = in.available();
        byte[] buffer = new byte[dataLen];
        in.read(buffer);
        in.close();
        out.write(buffer);
        out.close();
    }
}
