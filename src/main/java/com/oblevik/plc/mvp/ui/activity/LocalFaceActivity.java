/*
 * Passes every camera frame to FaceSDKManager.onDetectCheck until one is matched, with this
 * activity as the detect callback. A match sets mMatched, which stops further frames from being
 * sent. It also shows the matched user's name and swaps this screen for LocalOpenDoorActivity.
 * Tips from the SDK replace the text on the tip line, and the draw callback is ignored. The camera
 * runs from initData until onDestroy.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.callback.CameraDataCallback;
import com.oblevik.plc.callback.FaceDetectCallBack;
import com.oblevik.plc.di.component.DaggerLocalFaceComponent;
import com.oblevik.plc.manager.CameraPreviewManager;
import com.oblevik.plc.manager.FaceSDKManager;
import com.oblevik.plc.manager.LivenessModel;
import com.oblevik.plc.mvp.contract.LocalFaceContract;
import com.oblevik.plc.mvp.presenter.LocalFacePresenter;

/**
 * Local face recognition: each camera frame is checked against the face library; a match opens
 * the local door screen, anything else is told on the tip line.
 */
public class LocalFaceActivity extends BaseActivity<LocalFacePresenter> implements LocalFaceContract.View,
        CameraDataCallback, FaceDetectCallBack {
    @BindView(R.id.sv_preview)
    SurfaceView mPreview;
    @BindView(R.id.tv_tip)
    TextView mTip;

    final CameraPreviewManager mCameraManager = new CameraPreviewManager();
    /**
     * Set on the first match and never reset; checked on every frame, so no detection starts after
     * a match.
     */
    private boolean mMatched;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalFaceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_face;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCameraManager.startPreview(mPreview, this);
    }

    @Override
    public void onGetCameraData(byte[] data, Camera camera, int w, int h) {
        // Frames are not queued or copied here; the buffer goes straight to the SDK.
        if (!mMatched) {
            FaceSDKManager.getInstance().onDetectCheck(data, w, h, this);
        }
    }

    @Override
    public void onFaceDetectDarwCallback(LivenessModel livenessModel) {
        // Nothing is drawn over the preview.
    }

    @Override
    public void onFaceDetectCallback(LivenessModel livenessModel) {
        mMatched = true;
        // The name is shown only briefly, since finish() follows right away.
        mTip.setText(livenessModel.user.userName);
        startActivity(new Intent(this, LocalOpenDoorActivity.class));
        // Finishing means back from the door screen does not land on this scanner.
        finish();
    }

    @Override
    public void onTip(int code, String msg) {
        // The code argument is unused; only the message text is shown.
        mTip.setText(msg);
    }

    @OnClick(R.id.tv_back)
    void onClick(View view) {
        // Only back is bound to this handler, so no id check is needed.
        finish();
    }

    @Override
    protected void onDestroy() {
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
