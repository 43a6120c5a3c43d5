/*
 * Dagger binding: any request for MainContract.Model is answered with the injected MainModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.MainContract;
import com.oblevik.plc.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
