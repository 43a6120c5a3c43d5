/*
 * Stand-in for MVPArms (com.jess.arms): builds the screen's component with the app's AppComponent,
 * sets the layout that initView returns, binds ButterKnife, calls initData and then lets the
 * presenter start; on destroy it ends the presenter and the streams bound to this screen.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseActivity<P extends IPresenter> extends Activity {
    @Inject
    protected P mPresenter;
    public final PublishSubject<Object> destroyEvent = PublishSubject.create();
    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(AppComponent appComponent);

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        if (mPresenter != null) {
            // MVPArms's BasePresenter starts itself in its constructor; here the screen calls
            // onStart after initData.
            mPresenter.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyEvent.onNext(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
