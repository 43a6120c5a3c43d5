/*
 * Callback interface with two LivenessModel hooks, one for drawing, plus a tip carrying code and
 * message.
 */
package com.oblevik.plc.callback;

import com.oblevik.plc.manager.LivenessModel;

public interface FaceDetectCallBack {

    void onFaceDetectDarwCallback(LivenessModel livenessModel);

     void onFaceDetectCallback(LivenessModel livenessModel);


     void onTip(int code, String msg) ;
}
