/*
 * Drives three door locks over the serial port shared through AppLifecyclesImpl. A click on a door
 * button records the door in doorIndex, then writes that lock's open frame followed by its
 * state-read frame. upState and tipInfo, which the contract exposes, both act on whichever door
 * doorIndex holds when they are called, so doorIndex is the state that ties their results back to
 * the pressed button. The close view only finishes the screen. Dagger injects the presenter, and
 * the other View methods pass messages and intents to ArmsUtils.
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
import com.oblevik.plc.di.component.DaggerLocalOpenDoorComponent;
import com.oblevik.plc.mvp.contract.LocalOpenDoorContract;
import com.oblevik.plc.mvp.presenter.LocalOpenDoorPresenter;
import com.oblevik.plc.serialportpara.SendCmd;

import es.dmoral.toasty.Toasty;

/**
 * Local-mode door screen, opened after a face is recognised: each button sends its lock's open
 * frame and, 500 ms later, its state read; the button then shows the state the lock reports.
 */
public class LocalOpenDoorActivity extends BaseActivity<LocalOpenDoorPresenter> implements LocalOpenDoorContract.View {
    /**
     * Lock state value that upState treats as open.
     */
    private static final int OPEN = 1;
    /**
     * Indexed by doorIndex - 1, so the element order must match buttons one, two and three.
     * READ_LOCK follows the same order.
     */
    private static final String[] OPEN_LOCK = {SendCmd.openElectromagneticLockOneHex,
            SendCmd.openElectromagneticLockTwoHex, SendCmd.openElectromagneticLockThreeHex};
    private static final String[] READ_LOCK = {SendCmd.readElectromagneticLockOneStateHex,
            SendCmd.readElectromagneticLockTwoStateHex, SendCmd.readElectromagneticLockThreeStateHex};

    @BindView(R.id.bt_one) Button mOne;
    @BindView(R.id.bt_two) Button mTwo;
    @BindView(R.id.bt_three) Button mThree;

    /**
     * Which door was last clicked (1, 2 or 3, 0 before any click).
     */
    int doorIndex = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalOpenDoorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_door;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Shows the chosen door's lock as it reports: open (1) greys out and disables its button.
     */
    @Override
    public void upState(int now) {
        if (doorIndex == 0) {
            return;
        }
        // Example: doorIndex 2 picks mTwo. With now 1 that button gets open_two_bg and is
        // disabled; any other value restores open_one_bg and enables it.
        Button button = new Button[]{mOne, mTwo, mThree}[doorIndex - 1];
        button.setBackgroundResource(now == OPEN ? R.drawable.open_two_bg : R.drawable.open_one_bg);
        button.setEnabled(now != OPEN);
    }

    @Override
    public void tipInfo() {
        // The toast names the door by doorIndex, so it always reports the last clicked door.
        Toasty.success(this, doorIndex + "号门已打开").show();
    }

    @OnClick({R.id.bt_one, R.id.bt_two, R.id.bt_three, R.id.tv_close})
    void onClick(View view) {
        // Reset on every click, the close view included.
        AppLifecyclesImpl.FLAG = 0;
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                // return rather than break, so closing sends no frame and leaves doorIndex
                // unchanged.
                return;
            case R.id.bt_one:
                doorIndex = 1;
                break;
            case R.id.bt_two:
                doorIndex = 2;
                break;
            case R.id.bt_three:
                doorIndex = 3;
                break;
        }
        // doorIndex is 1 to 3 here, so doorIndex - 1 is a valid index; for example, door 3 sends
        // OPEN_LOCK[2].
        AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(OPEN_LOCK[doorIndex - 1]));
        try {
            // The state read goes out 500 ms after the open frame, on the thread that ran the
            // click. If the sleep is interrupted, the read is not sent.
            Thread.sleep(500);
            AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(READ_LOCK[doorIndex - 1]));
        } catch (InterruptedException e) {
            e.printStackTrace();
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
        // A null message, or a null intent below, fails here before reaching ArmsUtils.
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
