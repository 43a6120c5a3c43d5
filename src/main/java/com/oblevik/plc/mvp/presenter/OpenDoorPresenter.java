/*
 * Unlike the local door presenter, every state goes to the view with no extra tip for state 1;
 * carriers of other types are ignored.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.mvp.contract.OpenDoorContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands the state that a lock reports after a door button ("localState") to the door screen.
 */
@ActivityScope
public class OpenDoorPresenter extends BasePresenter<OpenDoorContract.Model, OpenDoorContract.View> {

    @Inject
    public OpenDoorPresenter(OpenDoorContract.Model model, OpenDoorContract.View rootView) {
        super(model, rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusCarrier eventBusCarrier) {
        if ("localState".equals(eventBusCarrier.getEventType())) {
            // The cast requires an Integer object; a null or another type throws instead of
            // updating the view.
            mRootView.upState((int) eventBusCarrier.getObject());
        }
    }
}
