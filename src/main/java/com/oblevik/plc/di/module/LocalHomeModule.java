/*
 * Dagger binding for the local home screen: LocalHomeContract.Model is supplied by the injected
 * LocalHomeModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalHomeContract;
import com.oblevik.plc.mvp.model.LocalHomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalHomeModule {

    @Binds
    abstract LocalHomeContract.Model bindLocalHomeModel(LocalHomeModel model);
}
