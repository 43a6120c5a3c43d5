/*
 * Stand-in for the depth-camera SDK (org.dramedex): the device is not rebuilt, so the SDK lists the
 * devices that it has been told are attached (attachDevice, as a test or the start does).
 */
package org.dramedex;

import java.util.ArrayList;
import java.util.List;

public final class DrameDex {
    private static final List<DeviceInfo> sAttached = new ArrayList<>();

    private DrameDex() {
    }

    public static synchronized List<DeviceInfo> enumerateDevices() {
        return new ArrayList<>(sAttached);
    }

    public static synchronized void attachDevice(DeviceInfo deviceInfo) {
        sAttached.add(deviceInfo);
    }
}
