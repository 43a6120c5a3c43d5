/*
 * Retrofit declaration that fetches device info by a GET to Api.GET_DEVICE_INFO, sending the given
 * value as the boardNumber query parameter and emitting the parsed DeviceInfo.
 */
package com.oblevik.plc.mvp.model.api.service;

import com.oblevik.plc.mvp.model.api.Api;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import static com.oblevik.plc.mvp.model.api.service.EnterParameters.BOARD_NUMBER;

public interface HomeApi {

    /**
     * 获取设备信息
     */
    @GET(Api.GET_DEVICE_INFO)
    Observable<DeviceInfo> getDeviceInfo(@Query(BOARD_NUMBER) String mac);
}
