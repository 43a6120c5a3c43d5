/*
 * Retrofit declaration for the open-door call: it posts a caller-built request body to a fixed
 * relative path and emits the parsed FaceInfo.
 */
package com.oblevik.plc.mvp.model.api.service;

import com.oblevik.plc.mvp.model.entity.FaceInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceApi {

    /**
     * 人脸认证开门
     */
    @POST("selfService/registerMachine/openDoor")
    Observable<FaceInfo> getFaceInfo(@Body RequestBody body);
}
