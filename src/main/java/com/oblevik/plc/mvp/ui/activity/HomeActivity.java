/*
 * Screen with one info line whose own initData does nothing; HomePresenter drives it through the
 * HomeContract.View calls. success moves on to StateActivity and closes this screen. notRebootInfo
 * writes the given text into the info line, and getRxPermissions hands the presenter the
 * RxPermissions instance tied to this activity.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerHomeComponent;
import com.oblevik.plc.mvp.contract.HomeContract;
import com.oblevik.plc.mvp.presenter.HomePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Cloud-mode start: the presenter looks the board up on the backend; with its info the cloud
 * dashboard opens, otherwise the backend's message stays on screen.
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tv_info)
    TextView mInfo;

    /**
     * Created together with the activity, so the same instance serves every permission request the
     * presenter makes through getRxPermissions.
     */
    RxPermissions mRxPermissions = new RxPermissions(this);

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void success() {
        startActivity(new Intent(this, StateActivity.class));
        // Finishing keeps back navigation from the dashboard from returning to this screen.
        finish();
    }

    @Override
    public void notRebootInfo(String info) {
        // Replaces whatever the info line showed before.
        mInfo.setText(info);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Null messages are rejected before the snackbar is shown.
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
