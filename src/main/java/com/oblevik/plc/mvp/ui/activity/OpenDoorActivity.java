/*
 * Screen with three buttons, each of which opens one electromagnetic lock over the shared serial
 * port and shows that lock's state. On start it draws each button from the door states cached in
 * Hawk. A click sends the open command, waits 500 ms, then sends the matching state-read command,
 * and records in doorIndex which door was clicked. upState(int) later uses doorIndex to redraw
 * only that door's button, so a reported state is applied to whichever door was clicked last.
 * Background open_two_bg on a disabled button marks an open door; open_one_bg on an enabled button
 * marks a closed one.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.utils.SendOpt;
import com.oblevik.plc.di.component.DaggerOpenDoorComponent;
import com.oblevik.plc.mvp.contract.OpenDoorContract;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.oblevik.plc.mvp.presenter.OpenDoorPresenter;
import com.oblevik.plc.serialportpara.SendCmd;
import com.orhanobut.hawk.Hawk;

public class OpenDoorActivity extends BaseActivity<OpenDoorPresenter> implements OpenDoorContract.View {

    @BindView(R.id.bt_one) Button mOne;
    @BindView(R.id.bt_two) Button mTwo;
    @BindView(R.id.bt_three) Button mThree;

    /**
     * Which door was last clicked (1, 2 or 3, 0 before any click); upState(int) reads this field
     * to pick the button to refresh.
     */
    int doorIndex = 0;

    /**
     * Cached door states loaded from Hawk key "state" for the first drawing; stays null if nothing
     * was stored.
     */
    UpState upState;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app-wide component and this view; inject then
        // fills the presenter field through OpenDoorActivity_MembersInjector.
        DaggerOpenDoorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_door; //设置用于显示view的布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hawk.get with no default gives null when the key was never stored, and then all three
        // buttons keep the look the layout gives them.
        upState = Hawk.get(LocalDataParameters.STATE);
        if (upState != null){
            // Each door is drawn on its own. 1 means open, so the button gets open_two_bg and is
            // disabled so it cannot send a second open command. Any other value, 0 included,
            // counts as closed and leaves the button clickable.
            if (upState.doorOneState == 1){//开启
                mOne.setBackgroundResource(R.drawable.open_two_bg);
                mOne.setEnabled(false);
            }else {//关闭
                mOne.setBackgroundResource(R.drawable.open_one_bg);
                mOne.setEnabled(true);
            }

            if (upState.doorTwoState == 1){//开启
                mTwo.setBackgroundResource(R.drawable.open_two_bg);
                mTwo.setEnabled(false);
            }else {
                mTwo.setBackgroundResource(R.drawable.open_one_bg);
                mTwo.setEnabled(true);
            }

            if (upState.doorThreeState == 1){//开启
                mThree.setBackgroundResource(R.drawable.open_two_bg);
                mThree.setEnabled(false);
            }else {
                mThree.setBackgroundResource(R.drawable.open_one_bg);
                mThree.setEnabled(true);
            }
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
        // A null message is rejected by the precondition check before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent is rejected before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Refreshes only the button chosen by doorIndex from the state its lock reported (now, 1 for
     * open); doorIndex 0 changes nothing.
     */
    @Override
    public void upState(int now) {
        // Example: after a click on bt_two, doorIndex is 2, so upState(1) gives mTwo open_two_bg
        // and disables it, while mOne and mThree stay untouched. The value carries no lock number,
        // so it is always applied to the last clicked door.
        if (1 == doorIndex){
            if (now == 1){
                mOne.setBackgroundResource(R.drawable.open_two_bg);
                mOne.setEnabled(false);
            }else {
                mOne.setBackgroundResource(R.drawable.open_one_bg);
                mOne.setEnabled(true);
            }
        }else if (2 == doorIndex){
            if (now == 1){
                mTwo.setBackgroundResource(R.drawable.open_two_bg);
                mTwo.setEnabled(false);
            }else {
                mTwo.setBackgroundResource(R.drawable.open_one_bg);
                mTwo.setEnabled(true);
            }
        }else if (3 == doorIndex) {
            if (now == 1){//开启
                mThree.setBackgroundResource(R.drawable.open_two_bg);
                mThree.setEnabled(false);
            }else {
                mThree.setBackgroundResource(R.drawable.open_one_bg);
                mThree.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.bt_one,R.id.bt_two,R.id.bt_three,R.id.tv_close})
    void onClick(View view) {
        // The shared flag in AppLifecyclesImpl is reset to 0 on every click, the close link
        // included, before the click is handled.
        AppLifecyclesImpl.FLAG = 0;
        switch (view.getId()) {
            case R.id.tv_close:
                // Closing only finishes the screen; no command is sent and doorIndex is left as it
                // is.
                finish();
                break;
            case R.id.bt_one:
                // doorIndex is set before the commands go out, so any upState(int) call from here
                // on redraws mOne until another door is clicked.
                doorIndex = 1;
                // Open command for lock one, turned into bytes by SendOpt and written through the
                // serial helper held by AppLifecyclesImpl.
                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.openElectromagneticLockOneHex));
                try {
                    // The calling thread pauses 500 ms so the read-state frame goes out after the
                    // open frame rather than right behind it. If the sleep is interrupted, the
                    // trace is printed and the read command is skipped, but the open command has
                    // already been sent.
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockOneStateHex));
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                break;
            case R.id.bt_two:
                // Same open, 500 ms wait and read-state order as bt_one, for lock two.
                doorIndex = 2;
                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.openElectromagneticLockTwoHex));
                try {
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockTwoStateHex));
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                break;
            case R.id.bt_three:
                // Same order again for lock three, with the lock-three open and read commands.
                doorIndex = 3;
                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.openElectromagneticLockThreeHex));
                try {
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockThreeStateHex));
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
