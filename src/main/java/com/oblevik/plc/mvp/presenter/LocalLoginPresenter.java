/*
 * Dagger creates this presenter per activity scope from the local login screen's model and view;
 * it adds nothing beyond the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalLoginContract;

import javax.inject.Inject;

@ActivityScope
public class LocalLoginPresenter extends BasePresenter<LocalLoginContract.Model, LocalLoginContract.View> {

    @Inject
    public LocalLoginPresenter(LocalLoginContract.Model model, LocalLoginContract.View rootView) {
        super(model, rootView);
    }
}
