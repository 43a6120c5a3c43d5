/*
 * The permission result decides between a device lookup and an error message. The lookup's reply
 * either stores the result and calls success, or shows the backend's message. The MAC it sends is
 * the one that start-up work read from eth0 and stored in Hawk.
 */
package com.oblevik.plc.mvp.presenter;

import android.Manifest;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.oblevik.plc.mvp.contract.HomeContract;
import com.oblevik.plc.mvp.model.api.Api;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for the permissions, then looks the board up on the backend by its MAC and keeps the
 * device info under DEVICE_INFO.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onStart() {
        // All three permissions are requested together; the subscriber gets one boolean, true only
        // when every one was granted.
        mRootView.getRxPermissions()
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The stored MAC is an empty string when start-up could not read the MAC
                        // file, and that empty value is still sent.
                        getDeviceInfo(Hawk.get(LocalDataParameters.MAC));
                    } else {
                        mRootView.notRebootInfo("请授予相机和存储权限");
                    }
                });
    }

    private void getDeviceInfo(String mac) {
        // The request runs on the io scheduler and replies on the main thread. Binding to the
        // view's lifecycle ends the subscription with the screen, so no reply reaches a destroyed
        // view.
        mModel.getDeviceInfo(mac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceInfo>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceInfo deviceInfo) {
                        // Any code other than Api.SUCCESS is treated as a refusal, and the
                        // backend's own message is shown.
                        if (Api.SUCCESS == deviceInfo.code) {
                            Hawk.put(LocalDataParameters.DEVICE_INFO, deviceInfo.result);
                            mRootView.success();
                        } else {
                            mRootView.notRebootInfo(deviceInfo.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber hands the error to RxErrorHandler first; the screen
                        // then gets one fixed failure message whatever the cause.
                        super.onError(t);
                        mRootView.notRebootInfo("访问失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the handler on destroy stops this presenter from keeping it alive.
        this.mErrorHandler = null;
    }
}
