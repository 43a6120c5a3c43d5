/*
 * Declares only a model contract, with no view, that returns LinkDataInfoData for a device id as
 * an Observable.
 */
package com.oblevik.plc.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.oblevik.plc.mvp.model.entity.LinkDataInfoData;

import io.reactivex.Observable;

public interface IotContract {
    //model层定义接口, 外部只需关心model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LinkDataInfoData> getLinkMqtt(String deviceId);
    }
}
