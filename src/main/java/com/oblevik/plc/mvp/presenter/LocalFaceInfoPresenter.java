/*
 * Dagger creates this presenter per activity scope from the face-info screen's model and view; it
 * adds nothing to the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalFaceInfoContract;

import javax.inject.Inject;

@ActivityScope
public class LocalFaceInfoPresenter extends BasePresenter<LocalFaceInfoContract.Model, LocalFaceInfoContract.View> {

    @Inject
    public LocalFaceInfoPresenter(LocalFaceInfoContract.Model model, LocalFaceInfoContract.View rootView) {
        super(model, rootView);
    }
}
