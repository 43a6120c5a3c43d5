/*
 * Lets the user replace the locally stored login name and password. initData reads the current
 * pair from Hawk, falling back to built-in defaults when nothing was saved. The save button
 * requires all four fields, compares the entered old pair with the stored one, and on a match
 * writes the new pair to Hawk and closes; back just closes. Each lifted touch hides the soft
 * keyboard.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerLocalUpLoginComponent;
import com.oblevik.plc.mvp.contract.LocalUpLoginContract;
import com.oblevik.plc.mvp.presenter.LocalUpLoginPresenter;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

public class LocalUpLoginActivity extends BaseActivity<LocalUpLoginPresenter> implements LocalUpLoginContract.View {
    /**
     * Stored credentials, read once in initData; saving does not refresh them, but the screen
     * closes straight after a save.
     */
    private String name;
    private String pw;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_pw)
    EditText mPw;
    @BindView(R.id.et_new_name)
    EditText mNewName;
    @BindView(R.id.et_new_pw)
    EditText mNewPw;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_up_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalUpLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {//初始化

        // The defaults apply only when no value was ever stored under these keys.
        name = Hawk.get("name","admin");
        pw = Hawk.get("pw","12345678");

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

    @OnClick({R.id.tv_back,R.id.tv_save})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // All four fields must be non-empty; text is not trimmed, so spaces alone count as
                // filled.
                if (mName.getText().toString().isEmpty()||mPw.getText().toString().isEmpty()
                ||mNewName.getText().toString().isEmpty()|| mNewPw.getText().toString().isEmpty()){
                    Toasty.error(this,"请填写所有信息").show();
                    // Leaves the switch early, skipping the credential check.
                    break;
                }
                // Exact, case-sensitive match against the pair loaded when the screen opened.
                if (name.equals(mName.getText().toString())&&pw.equals(mPw.getText().toString())){
                    // Both keys are overwritten, so the next time this screen opens, initData
                    // reads the new pair.
                    Hawk.put("name",mNewName.getText().toString());
                    Hawk.put("pw",mNewPw.getText().toString());
                    Toasty.success(this,"账号密码修改成功").show();
                    finish();
                }else {
                    Toasty.error(this,"原账号密码不对").show();
                }

                break;
        }
    }

    //输入法弹出管理
    //屏幕触摸时调用
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击键盘以外区域关闭输入法
        if (ev.getAction() == MotionEvent.ACTION_UP){
            // The keyboard is hidden before the event reaches any view, on every lift of a touch.
            hideInput();
        }

        // The event still goes on to the views, so clicks and focus changes keep working.
        return super.dispatchTouchEvent(ev);
    }
    //隐藏输入法
    protected void hideInput() {
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and the check skips hiding
        // in that case.
        final View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
