package com.oblevik.plc.manager;

/**
 * The result of checking one camera frame: the best score against the face library and the user
 * it belongs to (null when the library is empty or the frame shows no face).
 */
public class LivenessModel {
    /**
     * Stays 0 while user is null.
     */
    public float score;
    public FaceDBManager.User user;
}
