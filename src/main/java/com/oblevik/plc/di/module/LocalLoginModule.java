/*
 * Dagger binding for the local login screen: LocalLoginContract.Model is supplied by the injected
 * LocalLoginModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalLoginContract;
import com.oblevik.plc.mvp.model.LocalLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalLoginModule {

    @Binds
    abstract LocalLoginContract.Model bindLocalLoginModel(LocalLoginModel model);
}
