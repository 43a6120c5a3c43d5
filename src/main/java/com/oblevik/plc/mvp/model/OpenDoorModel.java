/*
 * Model for the door-opening screen, held for the life of one activity: the constructor passes the
 * repository manager on to BaseModel, while Gson and Application are set later as injected fields.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.OpenDoorContract;

import javax.inject.Inject;

@ActivityScope
public class OpenDoorModel extends BaseModel implements OpenDoorContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OpenDoorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and releases both injected references, so the destroyed
        // model keeps neither the Gson instance nor the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
