/* Stand-in for the depth-camera SDK (org.dramedex), which no registry here serves: one device that the SDK lists. */
package org.dramedex;

public class DeviceInfo {
    private final String mUri;
    private final int mUsbVendorId;
    private final int mUsbProductId;

    public DeviceInfo(String uri, int usbVendorId, int usbProductId) {
        this.mUri = uri;
        this.mUsbVendorId = usbVendorId;
        this.mUsbProductId = usbProductId;
    }

    public String getUri() {
        return mUri;
    }

    public int getUsbVendorId() {
        return mUsbVendorId;
    }

    public int getUsbProductId() {
        return mUsbProductId;
    }
}
