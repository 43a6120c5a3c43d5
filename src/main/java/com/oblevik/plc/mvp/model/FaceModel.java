/*
 * Sends a face request for the model contract. getFaceInfo packs the image, device id and phone
 * into a DeviceUserFaceBo and serializes it to JSON with Gson. It wraps the JSON as a UTF-8
 * request body and passes it to the FaceApi Retrofit service obtained from the repository manager.
 * The injected Gson and Application are dropped in onDestroy.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.FaceContract;
import com.oblevik.plc.mvp.model.api.service.FaceApi;
import com.oblevik.plc.mvp.model.entity.DeviceUserFaceBo;
import com.oblevik.plc.mvp.model.entity.FaceInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class FaceModel extends BaseModel implements FaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base teardown, so they can be collected even if
        // this model object stays reachable.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FaceInfo> getFaceInfo(String image, String deviceId, String phone) {
        DeviceUserFaceBo deviceUserFaceBo = new DeviceUserFaceBo();
        deviceUserFaceBo.image = image;
        deviceUserFaceBo.deviceId = deviceId;
        deviceUserFaceBo.phone = phone;
        // A new Gson is built on each call, so this request does not rely on field injection
        // having run.
        Gson gson = new Gson();
        String jsonString = gson.toJson(deviceUserFaceBo);
        // The JSON media type with UTF-8 tells the receiver how to parse the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonString);
        return mRepositoryManager.obtainRetrofitService(FaceApi.class).getFaceInfo(requestBody);
    }
}
