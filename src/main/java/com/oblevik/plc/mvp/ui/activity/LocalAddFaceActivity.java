/*
 * Collects preview frames from CameraPreviewManager, keeping only the newest, and on save asks
 * FaceSDKManager to extract a face feature from it. The SDK answers through onFaceFeatureCallBack.
 * That callback stores the feature under the typed name through FaceDBManager, re-initialises the
 * SDK's databases and closes the screen. Input is checked in a fixed order before the SDK is
 * called: the name first, then whether any frame has arrived.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.callback.CameraDataCallback;
import com.oblevik.plc.callback.FaceFeatureCallBack;
import com.oblevik.plc.di.component.DaggerLocalAddFaceComponent;
import com.oblevik.plc.manager.CameraPreviewManager;
import com.oblevik.plc.manager.FaceDBManager;
import com.oblevik.plc.manager.FaceSDKManager;
import com.oblevik.plc.mvp.contract.LocalAddFaceContract;
import com.oblevik.plc.mvp.presenter.LocalAddFacePresenter;

import es.dmoral.toasty.Toasty;

/**
 * Adds a face to the library: the face in the current camera frame, under the name typed in.
 */
public class LocalAddFaceActivity extends BaseActivity<LocalAddFacePresenter> implements LocalAddFaceContract.View,
        CameraDataCallback, FaceFeatureCallBack {
    @BindView(R.id.sv_preview)
    SurfaceView mPreview;
    @BindView(R.id.et_name)
    EditText mName;

    /**
     * Started in initData and stopped in onDestroy.
     */
    final CameraPreviewManager mCameraManager = new CameraPreviewManager();
    /**
     * The latest frame and its size, replaced together on every preview callback; null until the
     * first frame arrives.
     */
    private byte[] mFrame;
    private int mWidth;
    private int mHeight;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalAddFaceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_add_face;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCameraManager.startPreview(mPreview, this);
    }

    @Override
    public void onGetCameraData(byte[] data, Camera camera, int w, int h) {
        mFrame = data;
        mWidth = w;
        mHeight = h;
    }

    @Override
    public void onFaceFeatureCallBack(float age, byte[] faceFeature, long uuid) {
        // A null feature means no face was found; the screen stays open so the user can try again.
        if (faceFeature == null) {
            Toasty.error(this, "未检测到人脸").show();
            return;
        }
        // The name is read again at callback time, so text edited after tapping save is what gets
        // stored; the second argument is passed as null.
        FaceDBManager.getInstance(this).addUser(mName.getText().toString(), null, faceFeature);
        // Re-initialises the SDK's databases right after the write, the same step the face list
        // takes after a delete.
        FaceSDKManager.getInstance().initDataBases(this);
        Toasty.success(this, "人脸录入成功").show();
        // One face per visit: the screen closes after a successful save.
        finish();
    }

    @OnClick({R.id.tv_save, R.id.tv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // The empty-name check comes before the frame check, so each error gets its own
                // toast; the SDK is called only when both are present.
                if (mName.getText().toString().isEmpty()) {
                    Toasty.error(this, "请输入姓名").show();
                } else if (mFrame == null) {
                    Toasty.error(this, "未获取到摄像头画面").show();
                } else {
                    // Passes the stored frame with this activity as callback; the result comes
                    // back in onFaceFeatureCallBack.
                    FaceSDKManager.getInstance().onFeatureCheck(mFrame, mWidth, mHeight, this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the base class teardown runs.
        mCameraManager.stopPreview();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
