/*
 * Turns each "upState" event from the event bus into two actions. First the view is refreshed with
 * the reading. Then the same reading is mapped onto a PublishUpdateDeviceBo, serialised to JSON
 * with Gson and handed to the model's upload call. The upload runs on an IO thread and delivers
 * its Code reply on the main thread, where it is only logged, while failures go to the injected
 * RxErrorHandler. The device id in every upload comes from the DeviceInfo.Info stored in Hawk, so
 * that entry must exist before the first event arrives.
 */
package com.oblevik.plc.mvp.presenter;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.mvp.contract.StateContract;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.Code;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.oblevik.plc.mvp.model.entity.PublishUpdateDeviceBo;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Shows each complete reading of the PLC ("upState") on the cloud dashboard and uploads it.
 */
@ActivityScope
public class StatePresenter extends BasePresenter<StateContract.Model, StateContract.View> {
    /**
     * Receives upload failures through ErrorHandleSubscriber; cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public StatePresenter(StateContract.Model model, StateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Delivered on the main thread, so mRootView.upData can touch views directly; events of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusCarrier eventBusCarrier) {
        if ("upState".equals(eventBusCarrier.getEventType())) {
            // The payload is cast without a check, so an "upState" event must always carry an
            // UpState.
            UpState upState = (UpState) eventBusCarrier.getObject();
            // View first, then upload: the screen shows the reading even if the upload later
            // fails.
            mRootView.upData(upState);
            upLoad(upState);
        }
    }

    private void upLoad(UpState upState) {
        // Expects DeviceInfo.Info to be stored under DEVICE_INFO already; it is read again on
        // every upload and its id names this device in the request.
        DeviceInfo.Info info = Hawk.get(LocalDataParameters.DEVICE_INFO);
        PublishUpdateDeviceBo bo = new PublishUpdateDeviceBo();
        bo.setId(info.id);
        // Status readings are sent as strings through String.valueOf, while switch fields pass
        // through unchanged; for example a lighting value of 1 becomes "1".
        bo.setLampStatus(String.valueOf(upState.lighting));
        bo.setLampSwitch(upState.lightingState);
        bo.setAirConditionerStatus(upState.airConditioner);
        bo.setAirConditionerSwitch(upState.airConditionerState);
        bo.setFan1Status(String.valueOf(upState.FanOne));
        bo.setFan1Switch(upState.fanOneState);
        bo.setFan2Status(String.valueOf(upState.FanTwo));
        bo.setFan2Switch(upState.fanTwoState);
        bo.setSmoke1Status(String.valueOf(upState.smokeOne));
        bo.setSmoke2Status(String.valueOf(upState.smokeTwo));
        bo.setGas1(String.valueOf(upState.vocOne));
        bo.setGas2(String.valueOf(upState.vocTwo));
        bo.setTemperature(String.valueOf(upState.temperature));
        bo.setHumidity(String.valueOf(upState.humidity));
        // The three door switches are packed in order, so the array index gives the cabinet
        // number.
        int[] doorSwitches = {upState.doorOneState, upState.doorTwoState, upState.doorThreeState};
        List<PublishUpdateDeviceBo.DoorBoListBean> doors = new ArrayList<>();
        for (int i = 0; i < doorSwitches.length; i++) {
            PublishUpdateDeviceBo.DoorBoListBean door = new PublishUpdateDeviceBo.DoorBoListBean();
            // Cabinet numbers start at 1: index 0 (doorOneState) becomes "1" and index 2
            // (doorThreeState) becomes "3".
            door.setCabinetOrder(String.valueOf(i + 1));
            door.setDoorSwitch(doorSwitches[i]);
            doors.add(door);
        }
        bo.setDoorBoList(doors);
        // Network work runs on Schedulers.io() and the result arrives on the main thread; the
        // returned subscription is not stored, so nothing here disposes it.
        mModel.upLoad(new Gson().toJson(bo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Code>(mErrorHandler) {
                    @Override
                    public void onNext(Code code) {
                        // On success the reply's code and message are only logged; nothing is
                        // shown to the user.
                        Timber.d("upLoad: %d %s", code.code, code.message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base class has torn down, so the handler is released together with the
        // presenter.
        this.mErrorHandler = null;
    }
}
