package com.oblevik.plc.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.oblevik.plc.callback.FaceDetectCallBack;
import com.oblevik.plc.callback.FaceFeatureCallBack;

import java.util.ArrayList;
import java.util.List;

import org.standin.face.FaceEngine;

/**
 * Face features through the engine, and the face library held in memory for matching.
 */
public class FaceSDKManager {
    /**
     * A frame matches a user of the library from this score on.
     */
    public static final float THRESHOLD = 80f;
    public static final int TIP_NO_FACE = 1;
    public static final int TIP_UNKNOWN = 2;
    private static FaceSDKManager instance;
    /**
     * Starts empty, so every frame is unknown until initDataBases runs. The list is replaced
     * whole, never edited in place.
     */
    private List<FaceDBManager.User> mUsers = new ArrayList<>();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    /**
     * Loads the face library for matching.
     */
    public synchronized void initDataBases(Context context) {
        // This reads a snapshot. Users added to the database later aren't matched until this runs
        // again.
        mUsers = FaceDBManager.getInstance(context).queryUsers();
    }

    /**
     * The picture's face feature, or null when it shows none.
     */
    public byte[] extract(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 640x480 picture takes 307200 ints, about 1.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return FaceEngine.extractArgb(pixels, width, height);
    }

    /**
     * Hands the feature of a camera frame (NV21) to the callback, or null when it shows no face.
     */
    public void onFeatureCheck(byte[] nv21, int width, int height, FaceFeatureCallBack callBack) {
        callBack.onFaceFeatureCallBack(0, FaceEngine.extractNv21(nv21, width, height), System.currentTimeMillis());
    }

    /**
     * Checks a camera frame (NV21) against the library: the best match goes to
     * onFaceDetectDarwCallback, and to onFaceDetectCallback when it reaches THRESHOLD; otherwise
     * onTip says why not.
     */
    public synchronized void onDetectCheck(byte[] nv21, int width, int height, FaceDetectCallBack callBack) {
        // Being synchronized, a frame is matched against one whole library, never while
        // initDataBases swaps it.
        byte[] feature = FaceEngine.extractNv21(nv21, width, height);
        if (feature == null) {
            callBack.onTip(TIP_NO_FACE, "未检测到人脸");
            return;
        }
        LivenessModel livenessModel = new LivenessModel();
        for (FaceDBManager.User user : mUsers) {
            float score = FaceEngine.similarity(feature, user.feature);
            // The first user is taken whatever its score, so the best match is set whenever the
            // library isn't empty. On equal scores the earlier user wins.
            if (livenessModel.user == null || score > livenessModel.score) {
                livenessModel.score = score;
                livenessModel.user = user;
            }
        }
        callBack.onFaceDetectDarwCallback(livenessModel);
        // With an empty library the user stays null and the tip is TIP_UNKNOWN. 80.0 matches, 79.9
        // doesn't.
        if (livenessModel.user != null && livenessModel.score >= THRESHOLD) {
            callBack.onFaceDetectCallback(livenessModel);
        } else {
            callBack.onTip(TIP_UNKNOWN, "人脸库中没有此人");
        }
    }
}
