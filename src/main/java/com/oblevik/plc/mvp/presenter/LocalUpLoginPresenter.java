/*
 * Dagger creates this presenter per activity scope from the LocalUpLogin screen's model and view;
 * it adds nothing to the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalUpLoginContract;

import javax.inject.Inject;

@ActivityScope
public class LocalUpLoginPresenter extends BasePresenter<LocalUpLoginContract.Model, LocalUpLoginContract.View> {

    @Inject
    public LocalUpLoginPresenter(LocalUpLoginContract.Model model, LocalUpLoginContract.View rootView) {
        super(model, rootView);
    }
}
