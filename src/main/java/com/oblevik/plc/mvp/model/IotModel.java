/*
 * Fetches link data for a device id by calling the IotApi Retrofit service obtained from the
 * repository manager and returning its Observable unchanged. onDestroy runs the base teardown
 * first and then clears the injected Gson and Application.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.IotContract;
import com.oblevik.plc.mvp.model.api.service.IotApi;
import com.oblevik.plc.mvp.model.entity.LinkDataInfoData;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IotModel extends BaseModel implements IotContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IotModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LinkDataInfoData> getLinkMqtt(String deviceId) {
        // No service reference is stored, so each call asks the repository manager for the IotApi
        // service again.
        return mRepositoryManager.obtainRetrofitService(IotApi.class).getLinkMqtt(deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
