/*
 * Dagger creates this presenter per activity scope from the main screen's model and view, with no
 * further behaviour.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.MainContract;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }
}
