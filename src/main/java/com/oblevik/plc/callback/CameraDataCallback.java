/*
 * Callback receiving camera data bytes, the Camera, and w and h.
 */
package com.oblevik.plc.callback;

import android.hardware.Camera;

public interface CameraDataCallback {
    void onGetCameraData(byte[] data, Camera camera, int w,int h);
}
