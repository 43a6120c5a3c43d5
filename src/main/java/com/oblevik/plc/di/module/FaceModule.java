/*
 * Dagger binding: any request for FaceContract.Model is answered with the injected FaceModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.FaceContract;
import com.oblevik.plc.mvp.model.FaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FaceModule {

    @Binds
    abstract FaceContract.Model bindFaceModel(FaceModel model);
}
