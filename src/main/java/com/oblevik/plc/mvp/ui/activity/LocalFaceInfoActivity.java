/*
 * Lists the names in FaceDBManager through an ArrayAdapter and keeps mUsers in step with it, so a
 * list position maps straight to a user record. The list is reloaded on every onResume, which
 * covers returning from the add and import screens, and again after each long-press delete. A
 * delete removes the user by id, re-initialises FaceSDKManager's databases, confirms with a toast
 * and reloads.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.OnClick;
import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.di.component.DaggerLocalFaceInfoComponent;
import com.oblevik.plc.manager.FaceDBManager;
import com.oblevik.plc.manager.FaceSDKManager;
import com.oblevik.plc.mvp.contract.LocalFaceInfoContract;
import com.oblevik.plc.mvp.presenter.LocalFaceInfoPresenter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The face library's names; a long press deletes one. Faces are added one by one or imported
 * from the Face-Import folder.
 */
public class LocalFaceInfoActivity extends BaseActivity<LocalFaceInfoPresenter> implements LocalFaceInfoContract.View {
    @BindView(R.id.lv_face)
    ListView mList;

    /**
     * Parallel to the adapter rows: row n shows mUsers.get(n).userName, and refresh rebuilds both
     * together.
     */
    private List<FaceDBManager.User> mUsers = new ArrayList<>();
    /**
     * Created in initData; refresh depends on it existing.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalFaceInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_face_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Backed by its own mutable ArrayList, so clear and add work; the adapter holds only the
        // names.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        mList.setAdapter(mAdapter);
        mList.setOnItemLongClickListener((parent, view, position, id) -> {
            // The position indexes mUsers directly, which holds as long as refresh filled both
            // from the same query.
            FaceDBManager.User user = mUsers.get(position);
            FaceDBManager.getInstance(this).deleteUser(user.id);
            FaceSDKManager.getInstance().initDataBases(this);
            Toasty.success(this, "已删除" + user.userName).show();
            refresh();
            // Returning true consumes the long press, so no ordinary item click follows.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, which picks up faces added or imported
        // elsewhere.
        refresh();
    }

    private void refresh() {
        // The list reference is replaced, not edited, so the long-press handler always reads the
        // newest query.
        mUsers = FaceDBManager.getInstance(this).queryUsers();
        // Cleared before refilling so rows from an earlier load never linger; an empty library
        // leaves an empty list.
        mAdapter.clear();
        for (FaceDBManager.User user : mUsers) {
            mAdapter.add(user.userName);
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_import, R.id.tv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // This screen stays underneath, and onResume reloads the list when it comes back.
                startActivity(new Intent(this, LocalAddFaceActivity.class));
                break;
            case R.id.tv_import:
                startActivity(new Intent(this, LocalUpFaceActivity.class));
                break;
            case R.id.tv_back:
                finish();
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
