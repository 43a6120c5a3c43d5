/*
 * Model for the main screen, held for the life of one activity: the repository manager goes to
 * BaseModel through the constructor, while Gson and Application arrive later as injected fields.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.MainContract;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup and drops both injected references, so a destroyed model no
        // longer holds the Gson instance or the Application.
        this.mGson = null;
        this.mApplication = null;
    }
}
