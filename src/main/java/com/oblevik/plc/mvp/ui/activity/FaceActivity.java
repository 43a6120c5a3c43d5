/*
 * Keeps the newest camera preview frame in memory. When save is tapped, it converts that frame
 * from NV21 into a JPEG, writes it to path() and Base64-encodes it for the presenter's face call,
 * together with the device id and the typed phone number. CameraPreviewManager feeds frames
 * through onGetCameraData from initData until onDestroy stops the preview. The presenter answers
 * through the view methods: setNext puts text on the next label, and openDoor replaces this screen
 * with OpenDoorActivity. Both path() and oldPath() sit under the app's external files directory.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.callback.CameraDataCallback;
import com.oblevik.plc.di.component.DaggerFaceComponent;
import com.oblevik.plc.manager.CameraPreviewManager;
import com.oblevik.plc.mvp.contract.FaceContract;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.oblevik.plc.mvp.presenter.FacePresenter;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Cloud-mode face check: the current camera frame is saved as a JPEG at path() and sent with the
 * phone number to the backend; a recognised face opens the door screen.
 */
public class FaceActivity extends BaseActivity<FacePresenter> implements FaceContract.View, CameraDataCallback {
    @BindView(R.id.sv_preview)
    SurfaceView mPreview;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.tv_next)
    TextView mNext;

    /**
     * Started in initData and stopped in onDestroy, so the camera is held for the life of this
     * screen.
     */
    final CameraPreviewManager mCameraManager = new CameraPreviewManager();
    /**
     * The most recent NV21 frame and its size; each camera callback replaces all three together,
     * and the frame stays null until the first callback.
     */
    private byte[] mFrame;
    private int mWidth;
    private int mHeight;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_face;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the faces folder before the preview starts; mkdirs does nothing when the folder
        // already exists.
        new File(oldPath()).mkdirs();
        mCameraManager.startPreview(mPreview, this);
    }

    @Override
    public void onGetCameraData(byte[] data, Camera camera, int w, int h) {
        mFrame = data;
        mWidth = w;
        mHeight = h;
    }

    @Override
    public String path() {
        // The file name is fixed, so each save overwrites the previous picture.
        return getExternalFilesDir(null) + File.separator + "face.jpg";
    }

    @Override
    public String oldPath() {
        return getExternalFilesDir(null) + File.separator + "faces" + File.separator;
    }

    @Override
    public void setNext(String next) {
        mNext.setText(next);
    }

    @Override
    public void openDoor() {
        startActivity(new Intent(this, OpenDoorActivity.class));
        // Finishing removes this screen from the back stack, so leaving the door screen does not
        // return here.
        finish();
    }

    @OnClick({R.id.tv_save, R.id.tv_back})
    void onClick(View view) {
        // Both buttons share this handler; any view other than back is treated as save.
        if (view.getId() == R.id.tv_back) {
            finish();
            return;
        }
        // With no frame captured yet, the image stays empty and the request is still sent.
        String image = "";
        if (mFrame != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Quality 90 out of 100; the same compressed bytes feed both the file and the Base64
            // string.
            nv21ToBitmap(mFrame, mWidth, mHeight).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // try-with-resources closes the file; a write error is only logged, and the request
            // below still goes ahead with the in-memory JPEG.
            try (FileOutputStream out = new FileOutputStream(path())) {
                out.write(jpeg.toByteArray());
            } catch (IOException e) {
                Timber.e(e, "Saving the face picture");
            }
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
            image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        }
        DeviceInfo.Info info = Hawk.get(LocalDataParameters.DEVICE_INFO);
        // The phone text is sent exactly as typed, with no check for empty input.
        mPresenter.face(image, info.id, mPhone.getText().toString());
    }

    /**
     * NV21 (a luminance plane, then interleaved V and U at half resolution) to ARGB.
     */
    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        // One packed ARGB int per pixel, stored row by row.
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // The Y plane has one byte per pixel at row j, column i; & 0xFF turns the signed
                // byte into 0..255.
                int y = nv21[j * width + i] & 0xFF;
                // Chroma starts after the width*height Y bytes. Each chroma row serves two pixel
                // rows and holds width bytes of V,U pairs, and i & ~1 picks the pair shared by
                // pixels i and i+1. Example with width 4, height 2 and pixel (i=3, j=1): Y is at
                // 7, and uv = 8 + 0*4 + 2 = 10, so V is at 10 and U at 11.
                int uv = width * height + (j / 2) * width + (i & ~1);
                // V comes first in each pair, then U; subtracting 128 centres both on zero.
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                // Full-range YUV to RGB, clamped to 0..255. For example y=100, v=50 gives red 100
                // + 70.1, which becomes 170; a grey pixel (u=v=0) keeps r=g=b=y.
                int r = Math.max(0, Math.min(255, (int) (y + 1.402 * v)));
                int g = Math.max(0, Math.min(255, (int) (y - 0.344 * u - 0.714 * v)));
                int b = Math.max(0, Math.min(255, (int) (y + 1.772 * u)));
                // Alpha is fixed at 0xFF, with red, green and blue in bits 16, 8 and 0.
                argb[j * width + i] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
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
        // Null messages are rejected before reaching the snackbar.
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
