/*
 * Dagger binding for the add-face screen: LocalAddFaceContract.Model requests are answered with
 * the injected LocalAddFaceModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalAddFaceContract;
import com.oblevik.plc.mvp.model.LocalAddFaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalAddFaceModule {

    @Binds
    abstract LocalAddFaceContract.Model bindLocalAddFaceModel(LocalAddFaceModel model);
}
