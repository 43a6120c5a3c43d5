/*
 * Dagger binding for the face-info screen: LocalFaceInfoContract.Model requests are answered with
 * the injected LocalFaceInfoModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalFaceInfoContract;
import com.oblevik.plc.mvp.model.LocalFaceInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalFaceInfoModule {

    @Binds
    abstract LocalFaceInfoContract.Model bindLocalFaceInfoModel(LocalFaceInfoModel model);
}
