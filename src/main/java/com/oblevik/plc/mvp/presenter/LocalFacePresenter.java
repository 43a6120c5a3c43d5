/*
 * Dagger creates this presenter per activity scope from the local face screen's model and view; it
 * adds nothing beyond the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalFaceContract;

import javax.inject.Inject;

@ActivityScope
public class LocalFacePresenter extends BasePresenter<LocalFaceContract.Model, LocalFaceContract.View> {

    @Inject
    public LocalFacePresenter(LocalFaceContract.Model model, LocalFaceContract.View rootView) {
        super(model, rootView);
    }
}
