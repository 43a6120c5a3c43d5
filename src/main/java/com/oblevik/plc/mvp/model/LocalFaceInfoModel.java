/*
 * Model with no operations beyond teardown. It keeps injected Gson and Application references and
 * clears them in onDestroy once the base teardown has run.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.LocalFaceInfoContract;

import javax.inject.Inject;

@ActivityScope
public class LocalFaceInfoModel extends BaseModel implements LocalFaceInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LocalFaceInfoModel(IRepositoryManager repositoryManager) {
        // The repository manager is handed to BaseModel; this class itself makes no request with
        // it.
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
