/*
 * Model for the state screen, held for the life of one activity. Beyond the injected Gson and
 * Application fields it sends state data: upLoad turns a JSON string into a request body and
 * passes it to the StateApi Retrofit service that the repository manager supplies.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.StateContract;
import com.oblevik.plc.mvp.model.api.service.StateApi;
import com.oblevik.plc.mvp.model.entity.Code;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class StateModel extends BaseModel implements StateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and clears both injected references; upLoad uses only the
        // inherited repository manager, not these fields.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Code> upLoad(String json) {
        // The caller's string becomes the body unchanged under a JSON content type that declares
        // UTF-8; nothing here parses or checks it, so malformed JSON goes out as given.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        // Asks the repository manager for the StateApi service on every call and returns its
        // Observable without subscribing, so the request is sent only once the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(StateApi.class).upLoad(body);
    }
}
