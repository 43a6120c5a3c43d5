/*
 * Dagger binding for the local face screen: LocalFaceContract.Model is supplied by the injected
 * LocalFaceModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalFaceContract;
import com.oblevik.plc.mvp.model.LocalFaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalFaceModule {

    @Binds
    abstract LocalFaceContract.Model bindLocalFaceModel(LocalFaceModel model);
}
