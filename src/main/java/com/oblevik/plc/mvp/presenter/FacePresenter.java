/*
 * Runs face authentication to open a door. face() asks the model for a FaceInfo. On success it
 * either opens the door at once, when the image is empty, or renames the captured picture to a
 * name ending in the last ten characters of the result and then opens the door. On any other code
 * it deletes the capture and shows the server message, and on a request error it shows a fixed
 * failure text. The injected fields are filled after construction and cleared in onDestroy.
 */
package com.oblevik.plc.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.oblevik.plc.app.utils.FileOpt;
import com.oblevik.plc.mvp.contract.FaceContract;
import com.oblevik.plc.mvp.model.api.Api;
import com.oblevik.plc.mvp.model.entity.FaceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FacePresenter extends BasePresenter<FaceContract.Model, FaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FacePresenter(FaceContract.Model model, FaceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * @param image 人脸图片，为空时直接开门
     */
    public void face(String image, String deviceId, String phoneNumber) {
        // The request is subscribed on the io scheduler, and RetryWithDelay(0, 0) allows no
        // retries, so a failure goes straight to onError. observeOn delivers results on the main
        // thread so the view can be updated, and the lifecycle binding ends the stream along with
        // the view.
        mModel.getFaceInfo(image, deviceId, phoneNumber).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FaceInfo>(mErrorHandler) {
                    @Override
                    public void onNext(FaceInfo faceInfo) {
                        // Only code 200 counts as success; any other code takes the failure
                        // branch, even when a result is present.
                        if (Api.SUCCESS == faceInfo.code) {
                            // An empty image string means there is no capture to keep, so the door
                            // opens without touching any file.
                            if ("".equals(image)) {
                                mRootView.openDoor();
                            } else {
                                //截取返回结果的最后10个字符作为文件名
                                String code = faceInfo.result.substring(faceInfo.result.length() - 10);
                                // The new name is oldPath() joined directly to the ten characters
                                // and ".jpg". For example, the result "abc0123456789" has length
                                // 13, so the start index is 13 - 10 = 3, the code is "0123456789",
                                // and the file becomes oldPath()+"0123456789.jpg". A result
                                // shorter than ten characters gives a negative index, and
                                // substring then throws inside onNext.
                                createFace(mRootView.path(), mRootView.oldPath() + code + ".jpg");
                            }
                        } else {
                            // When the face is rejected, the captured picture at path() is removed
                            // before the server message is shown.
                            FileOpt.delFile(mRootView.path());
                            mRootView.setNext(faceInfo.message);//采集失败
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared RxErrorHandler handle the error first;
                        // then the view shows the fixed failure text.
                        super.onError(t);
                        mRootView.setNext("访问失败");
                    }
                });
    }

    /**
     * Creating the face record here is only a rename of the captured file, and the door is opened
     * inside renameFile.
     */
    private void createFace(String path, String newPath) {
        renameFile(path, newPath);
    }

    /**
     * The boolean results of renameTo and delete are not checked, so the door opens in every case.
     * After a successful rename, the old path no longer exists and delete has nothing to remove.
     */
    public void renameFile(String oldPath, String newPath) {
        // 老文件
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // 执行重命名
        oldFile.renameTo(newFile);
        // 删除老文件
        oldFile.delete();
        mRootView.openDoor();
    }

    /**
     * Runs after the base teardown and drops the injected handler, manager, loader and
     * application, so the presenter holds none of them once its view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
