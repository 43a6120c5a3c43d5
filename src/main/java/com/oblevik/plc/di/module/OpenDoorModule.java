/*
 * Dagger binding for the door screen: OpenDoorContract.Model is supplied by the injected
 * OpenDoorModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.OpenDoorContract;
import com.oblevik.plc.mvp.model.OpenDoorModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OpenDoorModule {

    @Binds
    abstract OpenDoorContract.Model bindOpenDoorModel(OpenDoorModel model);
}
