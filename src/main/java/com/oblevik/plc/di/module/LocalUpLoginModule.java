/*
 * Dagger binding for the LocalUpLogin screen: requests for LocalUpLoginContract.Model are answered
 * with the injected LocalUpLoginModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.LocalUpLoginContract;
import com.oblevik.plc.mvp.model.LocalUpLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocalUpLoginModule {

    @Binds
    abstract LocalUpLoginContract.Model bindLocalUpLoginModel(LocalUpLoginModel model);
}
