/*
 * Screen that starts a batch face import from a Face-Import folder on external storage and then
 * moves on to LocalStateActivity. initData sets the context and folder path. success registers
 * this activity as the ImportFileManager listener, raises the need-import flag and starts the
 * batch. When endImport arrives, the folder's files are deleted before the screen navigates and
 * finishes; the empty-folder message takes the same route without deleting anything. onDestroy
 * lowers the flag and releases the shared manager, however the screen closes.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerLocalHomeComponent;
import com.oblevik.plc.manager.ImportFileManager;
import com.oblevik.plc.manager.OnImportListener;
import com.oblevik.plc.manager.ShareManager;
import com.oblevik.plc.mvp.contract.LocalHomeContract;
import com.oblevik.plc.mvp.presenter.LocalHomePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import timber.log.Timber;

public class LocalHomeActivity extends BaseActivity<LocalHomePresenter> implements LocalHomeContract.View,OnImportListener {

  private Context mContext;
  private String path;

  /**
   * Built together with the activity, so the helper exists from construction, and getRxPermissions
   * hands back this same instance every time.
   */
  RxPermissions mRxPermissions = new RxPermissions(this);

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerLocalHomeComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_local_home; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mContext = this;
    // endImport later passes this same path to deleteFileData, so the folder that was imported is
    // the one that gets cleared.
    path = Environment.getExternalStorageDirectory() + File.separator + File.separator + "Face-Import";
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

  @Override
  public RxPermissions getRxPermissions() {
    return mRxPermissions;
  }

  @Override
  public void success() {
    // The listener is set before batchImport so that the onImporting and endImport callbacks of
    // this run reach this activity.
    ImportFileManager.getInstance().setOnImportListener(this);
    ShareManager.getInstance(mContext).getDBState();
    // The flag raised here stays set until onDestroy lowers it.
    ImportFileManager.getInstance().setIsNeedImport(true);
    ImportFileManager.getInstance().batchImport();
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showLoading() {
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
    // Runs once the manager reports the end, whatever the success and error counts are; the counts
    // are not checked before deleting.
    deleteFileData(path);
    startActivity(new Intent(mContext, LocalStateActivity.class));
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes on the shared singleton what success set up: the flag is cleared and the manager
    // released.
    ImportFileManager.getInstance().setIsNeedImport(false);
    ImportFileManager.getInstance().release();
  }

  @Override
  public void showToastMessage(String message) {
    // Only this exact text, saying the import folder has no data, leads to navigation; every other
    // message is dropped, and a null message throws NullPointerException.
    if (message.equals("导入数据的文件夹没有数据")) {
      startActivity(new Intent(mContext, LocalStateActivity.class));
      finish();
    }
  }

  /**
   * Deletes only regular files directly inside path; subfolders and their contents stay. A missing
   * folder makes listFiles return null, so nothing happens, and the results of delete are ignored.
   */
  public void deleteFileData(String path) {
    //获取指定目录下的所有文件
    File file = new File(path);
    File[] tempList = file.listFiles();
    if (tempList != null) {
      for (int i = 0; i < tempList.length; i++) {
        if (tempList[i].isFile()) {
          System.out.println("文     件：" + tempList[i].getName());
          //删除文件夹里面的数据
          tempList[i].delete();
        }
      }
    }
  }

}
