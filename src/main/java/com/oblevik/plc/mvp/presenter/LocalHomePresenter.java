/*
 * Unlike the home presenter, no backend call follows: granting the permissions only calls success,
 * and a refusal shows a fixed message.
 */
package com.oblevik.plc.mvp.presenter;

import android.Manifest;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.oblevik.plc.mvp.contract.LocalHomeContract;

import javax.inject.Inject;

/**
 * Asks for the camera and storage permissions, then lets the screen import the faces.
 */
@ActivityScope
public class LocalHomePresenter extends BasePresenter<LocalHomeContract.Model, LocalHomeContract.View> {

    @Inject
    public LocalHomePresenter(LocalHomeContract.Model model, LocalHomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onStart() {
        mRootView.getRxPermissions()
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // True only when camera, write and read storage were all granted; refusing any
                    // one of them takes the message branch.
                    if (granted) {
                        mRootView.success();
                    } else {
                        mRootView.showMessage("请授予相机和存储权限");
                    }
                });
    }
}
