/*
 * Retrofit declaration that posts a caller-built request body to Api.STATE to upload status data,
 * emitting only the code and message.
 */
package com.oblevik.plc.mvp.model.api.service;

import com.oblevik.plc.mvp.model.api.Api;
import com.oblevik.plc.mvp.model.entity.Code;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StateApi {

    /**
     * 上传状态数据
     */
    @POST(Api.STATE)
    Observable<Code> upLoad(@Body RequestBody body);
}
