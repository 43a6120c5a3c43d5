/*
 * Checks a typed user name and password against the stored account and, on a match, replaces
 * itself with OptInfoActivity. Empty fields are rejected before any comparison. A separate button
 * opens LocalUpLoginActivity on top of this screen without closing it, and back simply closes.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerLocalLoginComponent;
import com.oblevik.plc.mvp.contract.LocalLoginContract;
import com.oblevik.plc.mvp.presenter.LocalLoginPresenter;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

/**
 * Admin sign-in with the account kept in Hawk under "name" and "pw"; the right account opens the
 * settings screen.
 */
public class LocalLoginActivity extends BaseActivity<LocalLoginPresenter> implements LocalLoginContract.View {
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_pw)
    EditText mPw;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_back, R.id.tv_login, R.id.tv_up_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_up_login:
                // No finish here, so back from that screen returns to this sign-in form.
                startActivity(new Intent(this, LocalUpLoginActivity.class));
                break;
            case R.id.tv_login:
                // If either field is empty, an error toast is shown and break leaves the switch,
                // so no comparison runs.
                if (mName.getText().toString().isEmpty() || mPw.getText().toString().isEmpty()) {
                    Toasty.error(this, "请填写所有信息").show();
                    break;
                }
                // Read on every sign-in, so an account changed meanwhile is the one checked.
                if (Hawk.get("name", "admin").equals(mName.getText().toString())
                        && Hawk.get("pw", "12345678").equals(mPw.getText().toString())) {
                    // Reached only when name and password both equal the stored values exactly,
                    // case included (String.equals); with nothing stored under a key, Hawk returns
                    // the default given in that get.
                    startActivity(new Intent(this, OptInfoActivity.class));
                    // Finishing keeps back navigation from the settings screen away from the
                    // sign-in form.
                    finish();
                } else {
                    // A wrong entry leaves both fields as typed for another attempt.
                    Toasty.error(this, "账号密码不对").show();
                }
                break;
        }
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
