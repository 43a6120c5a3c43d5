/*
 * Open-door response; FacePresenter cuts its string result to the last ten characters to build a
 * filename.
 */
package com.oblevik.plc.mvp.model.entity;

public class FaceInfo extends Code {

    public String result;
}
