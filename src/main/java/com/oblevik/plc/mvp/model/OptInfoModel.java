/*
 * Model for the operation info screen, held for the life of one activity: the repository manager
 * goes to BaseModel through the constructor, and Gson and Application are set afterwards as
 * injected fields.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.OptInfoContract;

import javax.inject.Inject;

@ActivityScope
public class OptInfoModel extends BaseModel implements OptInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OptInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops both injected references, so the destroyed model
        // holds neither the Gson instance nor the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
