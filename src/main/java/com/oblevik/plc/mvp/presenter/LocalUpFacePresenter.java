/*
 * Dagger creates this presenter per activity scope from the LocalUpFace screen's model and view;
 * it adds nothing beyond the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalUpFaceContract;

import javax.inject.Inject;

@ActivityScope
public class LocalUpFacePresenter extends BasePresenter<LocalUpFaceContract.Model, LocalUpFaceContract.View> {

    @Inject
    public LocalUpFacePresenter(LocalUpFaceContract.Model model, LocalUpFaceContract.View rootView) {
        super(model, rootView);
    }
}
