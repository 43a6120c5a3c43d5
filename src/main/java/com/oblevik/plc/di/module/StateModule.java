/*
 * Dagger binding for the state screen: StateContract.Model is supplied by the injected StateModel.
 */
package com.oblevik.plc.di.module;

import com.oblevik.plc.mvp.contract.StateContract;
import com.oblevik.plc.mvp.model.StateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StateModule {

    @Binds
    abstract StateContract.Model bindStateModel(StateModel model);
}
