/*
 * Settings screen that sends alarm thresholds and range values to the device over the serial port.
 * initData fills seven edit fields from Hawk, using fixed defaults for keys never saved. One
 * button writes the three alarm values and another the four range values, each value as its own
 * command frame with 500 ms between frames. A group's texts are saved back to Hawk only after
 * every frame in that group was sent. Two links leave the screen: one back, one to
 * LocalFaceInfoActivity.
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
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.utils.SendOpt;
import com.oblevik.plc.di.component.DaggerOptInfoComponent;
import com.oblevik.plc.mvp.contract.OptInfoContract;
import com.oblevik.plc.mvp.presenter.OptInfoPresenter;
import com.oblevik.plc.serialportpara.SendCmd;
import com.orhanobut.hawk.Hawk;

public class OptInfoActivity extends BaseActivity<OptInfoPresenter> implements OptInfoContract.View {

    @BindView(R.id.et_voc1) EditText mVoc1;
    @BindView(R.id.et_voc2) EditText mVoc2;
    @BindView(R.id.et_voc1_big) EditText mVoc1Big;
    @BindView(R.id.et_voc2_big) EditText mVoc2Big;
    @BindView(R.id.et_shi_big) EditText mShiBig;
    @BindView(R.id.et_wen) EditText mWen;
    @BindView(R.id.et_wen_big) EditText mWenBig;

    /**
     * Read from Hawk in initData only to fill the edit fields: voc1, voc2 and wd go to mVoc1,
     * mVoc2 and mWen, stored under keys voc1_b, voc2_b and wd.
     */
    private String voc1;
    private String voc2;
    private String wd;

    /**
     * Range values for mVoc1Big, mVoc2Big, mWenBig and mShiBig, stored under voc11, voc12, wd1 and
     * sd1. They are not refreshed after a save.
     */
    private String voc11;
    private String voc12;
    private String wd1;
    private String sd1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOptInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_opt_info; //设置用于显示view的布局
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The defaults apply only while a key is absent, so a first run shows 200, 200 and 600 in
        // the alarm fields and 1000, 1000, 320 and 100 in the range fields.
        voc1 = Hawk.get("voc1_b","200");
        voc2 = Hawk.get("voc2_b","200");
        wd = Hawk.get("wd","600");

        voc11 = Hawk.get("voc11","1000");
        voc12 = Hawk.get("voc12","1000");
        wd1 = Hawk.get("wd1","320");
        sd1 = Hawk.get("sd1","100");

        mVoc1.setText(voc1);
        mVoc2.setText(voc2);
        mVoc1Big.setText(voc11);
        mVoc2Big.setText(voc12);
        mShiBig.setText(sd1);
        mWen.setText(wd);
        mWenBig.setText(wd1);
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

    @OnClick({R.id.tv_back,R.id.tv_face,R.id.tv_up_bj_info,R.id.tv_up_fw_info})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_face:
                // The face screen is opened and this one finished, so going back from there does
                // not return here.
                startActivity(new Intent(this, LocalFaceInfoActivity.class));
                finish();
                break;
            case R.id.tv_up_bj_info:
                // Field text goes through parseInt, so empty or non-numeric input throws
                // NumberFormatException, which stops the send at that field and saves nothing.
                // Example: 200 becomes hex "c8", padded to "00c8", then appended to the command.
                try {
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeAlarmValueHex+getHexData(Integer.toHexString(Integer.parseInt(mVoc1.getText().toString())))));
                    // The 500 ms pause on the calling thread spaces the frames. An interrupt jumps
                    // to the catch, so the frames after it are not sent.
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeAlarmValueHex2+getHexData(Integer.toHexString(Integer.parseInt(mVoc2.getText().toString())))));
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeAlarmValueHex3+getHexData(Integer.toHexString(Integer.parseInt(mWen.getText().toString())))));
                    // Saved only after all three frames are sent; an interrupt or a bad field
                    // skips saving, though earlier frames already went out.
                    Hawk.put("voc1_b",mVoc1.getText().toString());
                    Hawk.put("voc2_b",mVoc2.getText().toString());
                    Hawk.put("wd",mWen.getText().toString());
                }catch (InterruptedException | NumberFormatException e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_up_fw_info:
                // Same pattern as the alarm group, with four frames in the order mVoc1Big,
                // mVoc2Big, mWenBig, mShiBig, each parsed, turned into hex and padded by
                // getHexData.
                try {
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeRangeValue+getHexData(Integer.toHexString(Integer.parseInt(mVoc1Big.getText().toString())))));
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeRangeValue2+getHexData(Integer.toHexString(Integer.parseInt(mVoc2Big.getText().toString())))));
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeRangeValue3+getHexData(Integer.toHexString(Integer.parseInt(mWenBig.getText().toString())))));
                    Thread.sleep(500);
                    AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.writeRangeValue4+getHexData(Integer.toHexString(Integer.parseInt(mShiBig.getText().toString())))));

                    // Reached only if all four frames were sent. A bad field or an interrupt
                    // leaves all four saved values unchanged, even for frames that already went
                    // out.
                    Hawk.put("voc11",mVoc1Big.getText().toString());
                    Hawk.put("voc12",mVoc2Big.getText().toString());
                    Hawk.put("wd1",mWenBig.getText().toString());
                    Hawk.put("sd1",mShiBig.getText().toString());
                }catch (InterruptedException | NumberFormatException e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Left-pads a hex string with zeros to four characters. Example: 600 gives "258", which
     * becomes "0258", and 5 gives "5", which becomes "0005". Strings of four or more characters
     * come back as they are, so 70000 ("11170") stays five characters, and -1 ("ffffffff") stays
     * eight.
     */
    private String getHexData(String s){
        String result = s;
        if (s.length() == 1){
            result = "000" + result;
        }else if (s.length() == 2){
            result = "00" + result;
        }else if (s.length() == 3){
            result = "0" + result;
        }
        return result;
    }
}
