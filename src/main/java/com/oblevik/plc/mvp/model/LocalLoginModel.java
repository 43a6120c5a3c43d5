/*
 * Activity-scoped model constructed with a repository manager. Gson and the Application are
 * injected into its fields after construction.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.oblevik.plc.mvp.contract.LocalLoginContract;

import javax.inject.Inject;

@ActivityScope
public class LocalLoginModel extends BaseModel implements LocalLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LocalLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both references after the base teardown. Touching either field afterwards raises a
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
