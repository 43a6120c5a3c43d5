/*
 * Callback that delivers an age, a face feature byte array and a uuid.
 */
package com.oblevik.plc.callback;

/**
 * 人脸特征回调
 */
public interface FaceFeatureCallBack {
    void onFaceFeatureCallBack(float age, byte[] faceFeature, long uuid);
}
