/*
 * Dagger binding for the local state screen: LocalStateContract.Model is supplied by the injected
 * LocalStateModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalStateContract;
import com.oblevik.plc.mvp.model.LocalStateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalStateModule {

    @Binds
    abstract LocalStateContract.Model bindLocalStateModel(LocalStateModel model);
}
