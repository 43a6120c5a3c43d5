/*
 * Carriers arrive on the main thread; those of any other type than "upState" are ignored.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.mvp.contract.LocalStateContract;
import com.oblevik.plc.mvp.model.entity.UpState;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands each complete reading of the PLC ("upState") to the local dashboard.
 */
@ActivityScope
public class LocalStatePresenter extends BasePresenter<LocalStateContract.Model, LocalStateContract.View> {

    @Inject
    public LocalStatePresenter(LocalStateContract.Model model, LocalStateContract.View rootView) {
        super(model, rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusCarrier eventBusCarrier) {
        if ("upState".equals(eventBusCarrier.getEventType())) {
            // The cast requires an UpState object; a null passes through to the view unchecked.
            mRootView.upData((UpState) eventBusCarrier.getObject());
        }
    }
}
