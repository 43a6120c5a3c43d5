/*
 * The one camera lives in mCamera between a startPreview call and the matching stopPreview call,
 * which undoes every step and may be called even when no preview was started.
 */
package com.oblevik.plc.manager;

import android.hardware.Camera;
import android.view.SurfaceView;

import com.oblevik.plc.callback.CameraDataCallback;

import java.io.IOException;

import timber.log.Timber;

/**
 * Opens the camera, shows its preview on a SurfaceView and hands every preview frame (NV21) to the
 * callback.
 */
public class CameraPreviewManager {
    public static final int PREVIEW_WIDTH = 640;
    public static final int PREVIEW_HEIGHT = 480;
    private Camera mCamera;

    public void startPreview(SurfaceView surfaceView, CameraDataCallback callback) {
        mCamera = Camera.open(0);
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        mCamera.setParameters(parameters);
        // The size handed to the callback is the requested 640x480, not read back from the camera,
        // so frame buffers are sized on the assumption that setPreviewSize was accepted.
        mCamera.setPreviewCallback((data, camera) ->
                callback.onGetCameraData(data, camera, PREVIEW_WIDTH, PREVIEW_HEIGHT));
        try {
            mCamera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            Timber.e(e, "Camera preview display");
        }
        mCamera.startPreview();
    }

    public void stopPreview() {
        if (mCamera != null) {
            // The callback is cleared before stopping so that no frame reaches it once the camera
            // is released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the field makes a second stopPreview a no-op and lets getCamera report that
            // no camera is open.
            mCamera = null;
        }
    }

    public Camera getCamera() {
        return mCamera;
    }
}
