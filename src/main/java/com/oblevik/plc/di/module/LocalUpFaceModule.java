/*
 * Dagger binding for the LocalUpFace screen: LocalUpFaceContract.Model is supplied by the injected
 * LocalUpFaceModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalUpFaceContract;
import com.oblevik.plc.mvp.model.LocalUpFaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalUpFaceModule {

    @Binds
    abstract LocalUpFaceContract.Model bindLocalUpFaceModel(LocalUpFaceModel model);
}
