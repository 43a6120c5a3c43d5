/*
 * Dagger binding for the local door screen: requests for LocalOpenDoorContract.Model are answered
 * with the injected LocalOpenDoorModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalOpenDoorContract;
import com.oblevik.plc.mvp.model.LocalOpenDoorModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalOpenDoorModule {

    @Binds
    abstract LocalOpenDoorContract.Model bindLocalOpenDoorModel(LocalOpenDoorModel model);
}
