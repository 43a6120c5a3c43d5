/*
 * Dagger binding: any request for HomeContract.Model is answered with the injected HomeModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.HomeContract;
import com.oblevik.plc.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
