/*
 * Presenter for the OptInfo screen that only receives its model and view through Dagger injection
 * and passes both to BasePresenter, adding no logic of its own.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.OptInfoContract;

import javax.inject.Inject;

@ActivityScope
public class OptInfoPresenter extends BasePresenter<OptInfoContract.Model, OptInfoContract.View> {

    @Inject
    public OptInfoPresenter(OptInfoContract.Model model, OptInfoContract.View rootView) {
        super(model, rootView);
    }
}
