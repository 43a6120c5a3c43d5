/*
 * Retrofit declaration that fetches IoT link credentials by a GET to Api.GET_LINK_MQTT, with the
 * value sent as the boardNumber query and a LinkDataInfoData emitted.
 */
package com.oblevik.plc.mvp.model.api.service;

import com.oblevik.plc.mvp.model.api.Api;
import com.oblevik.plc.mvp.model.entity.LinkDataInfoData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import static com.oblevik.plc.mvp.model.api.service.EnterParameters.BOARD_NUMBER;

public interface IotApi {

    /**
     * 获取LinkMqtt
     */
    @GET(Api.GET_LINK_MQTT)
    Observable<LinkDataInfoData> getLinkMqtt(@Query(BOARD_NUMBER) String mac);
}
