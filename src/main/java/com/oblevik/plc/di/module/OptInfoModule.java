/*
 * Dagger binding for the OptInfo screen: OptInfoContract.Model is supplied by the injected
 * OptInfoModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.OptInfoContract;
import com.oblevik.plc.mvp.model.OptInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OptInfoModule {

    @Binds
    abstract OptInfoContract.Model bindOptInfoModel(OptInfoModel model);
}
