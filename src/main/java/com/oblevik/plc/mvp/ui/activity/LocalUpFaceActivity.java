/*
 * Runs a batch face import as soon as the screen opens. initData fixes the Face-Import folder path
 * on external storage and calls success, which registers this activity as listener on the
 * ImportFileManager singleton, enables importing and starts batchImport. Progress arrives through
 * the OnImportListener callbacks. endImport empties the folder's plain files, shows a success
 * toast through the main-thread handler and closes the screen. onDestroy then turns importing off
 * and releases the manager.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerLocalUpFaceComponent;
import com.oblevik.plc.manager.ImportFileManager;
import com.oblevik.plc.manager.OnImportListener;
import com.oblevik.plc.manager.ShareManager;
import com.oblevik.plc.mvp.contract.LocalUpFaceContract;
import com.oblevik.plc.mvp.presenter.LocalUpFacePresenter;

import es.dmoral.toasty.Toasty;

import java.io.File;

import timber.log.Timber;

public class LocalUpFaceActivity extends BaseActivity<LocalUpFacePresenter> implements LocalUpFaceContract.View,OnImportListener {
    /**
     * Folder whose plain files are deleted when import ends; it is set in initData, so it is null
     * before then.
     */
    private String path;

    /**
     * Built along with the activity on the main thread, so posted runnables run on the main
     * looper; endImport relies on this for its toast.
     */
    Handler mHandler =new Handler();
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_up_face;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalUpFaceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {//初始化
        // The folder sits directly under the external storage root; File normalizes the doubled
        // separator.
        path = Environment.getExternalStorageDirectory()+File.separator
                +File.separator+ "Face-Import";
        // Import starts right on creation, with no user action in between.
        success();
    }

    public void success(){//人脸录入
        // The listener is set before batchImport so that progress and end callbacks reach this
        // activity.
        ImportFileManager.getInstance().setOnImportListener(this);
        ShareManager.getInstance(this).getDBState();
        // Set true here and cleared in onDestroy, so the import flag lasts only as long as this
        // screen.
        ImportFileManager.getInstance().setIsNeedImport(true);
        ImportFileManager.getInstance().batchImport();
    }

    @Override
    public void showProgressView() {
        Timber.e("showProgressView");

    }

    @Override
    public void onImporting(int progress, int total, int bitmapTotal, float bitmapProgress) {
        Timber.e("onImporting");
    }

    @Override
    public void endImport(int totalCount, int successCount, int errCount) {
        Timber.e("endImport");
        // Clears the folder's files before closing, whatever the success and error counts were;
        // subfolders remain.
        deleteFileData(path);
        // The toast goes through mHandler so it is shown on the main thread, whichever thread
        // delivers endImport.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toasty.success(LocalUpFaceActivity.this, "人脸录入成功").show();
            }
        });
        // finish leads to onDestroy, which switches importing off and releases the manager.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImportFileManager.getInstance().setIsNeedImport(false);
        ImportFileManager.getInstance().release();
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
    public void showToastMessage(String message){
        // Only this exact text, reporting an empty import folder, closes the screen; any other
        // message is ignored, and a null message throws.
        if (message.equals("导入数据的文件夹没有数据"))
            finish();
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


    /** 删除目录里的文件（不删除子目录和目录本身）
     * @param pPath 要清理的目录
     * */
    public void deleteFileData(String pPath) {
        // listFiles gives null when the path is missing or not a directory, and nothing is deleted
        // then.
        File dir = new File(pPath);
        File[] tmp = dir.listFiles();
        if (tmp != null) {
            for (int i = 0; i < tmp.length; i++) {
                if (tmp[i].isFile()) {
                    System.out.println("文     件：" + tmp[i].getName());
                    // The boolean from delete is not checked, so a file that cannot be removed
                    // stays without notice.
                    tmp[i].delete();

                }
            }
        }
    }
}
