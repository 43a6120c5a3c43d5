/*
 * Fetches DeviceInfo for a uid by calling the HomeApi Retrofit service obtained from the
 * repository manager, with no local processing. The injected Gson and Application references are
 * cleared in onDestroy after the base class teardown.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.HomeContract;
import com.oblevik.plc.mvp.model.api.service.HomeApi;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DeviceInfo> getDeviceInfo(String uid) {
        // The service is looked up on each call rather than kept in a field, so teardown has
        // nothing extra to clear.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getDeviceInfo(uid);
    }
}
