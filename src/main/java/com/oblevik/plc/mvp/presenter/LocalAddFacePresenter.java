/*
 * Dagger creates this presenter per activity scope from the add-face screen's model and view; it
 * adds nothing to the base presenter.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalAddFaceContract;

import javax.inject.Inject;

@ActivityScope
public class LocalAddFacePresenter extends BasePresenter<LocalAddFaceContract.Model, LocalAddFaceContract.View> {

    @Inject
    public LocalAddFacePresenter(LocalAddFaceContract.Model model, LocalAddFaceContract.View rootView) {
        super(model, rootView);
    }
}
