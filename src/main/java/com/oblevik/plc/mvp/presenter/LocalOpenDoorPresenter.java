/*
 * EventBus delivers each carrier on the main thread, and only "localState" carriers pass. Their
 * object is unboxed to an int state, shown on the view, and state 1 also brings up the tip.
 */
package com.oblevik.plc.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.mvp.contract.LocalOpenDoorContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands the state that a lock reports ("localState") to the local door screen, with a tip when
 * the lock is open.
 */
@ActivityScope
public class LocalOpenDoorPresenter extends BasePresenter<LocalOpenDoorContract.Model, LocalOpenDoorContract.View> {
    private static final int OPEN = 1;

    @Inject
    public LocalOpenDoorPresenter(LocalOpenDoorContract.Model model, LocalOpenDoorContract.View rootView) {
        super(model, rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusCarrier eventBusCarrier) {
        if ("localState".equals(eventBusCarrier.getEventType())) {
            // The cast requires the poster to carry an Integer; any other type throws
            // ClassCastException, and a null throws NullPointerException.
            int state = (int) eventBusCarrier.getObject();
            mRootView.upState(state);
            // Only state 1 triggers the tip; every other value just updates the view.
            if (OPEN == state) {
                mRootView.tipInfo();
            }
        }
    }
}
