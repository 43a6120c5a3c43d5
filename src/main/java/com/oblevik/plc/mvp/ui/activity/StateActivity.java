/*
 * Renders a device status screen and polls the device for new readings over a serial port.
 * initData loads the device name and alert thresholds from Hawk, starts an image banner and
 * schedules RequestTimerTask. Each run of that task builds a sensor-read frame in getSendCmdByte,
 * which appends the CRC-16 used by Modbus (from getCRC, low byte first), and sends it through a
 * serial helper shared across the app. The presenter injected through setupActivityComponent hands
 * decoded readings to upData, which updates every label and indicator and saves the state to Hawk.
 * onDestroy cancels the timer so polling stops with the screen.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.service.SerialPortService;
import com.oblevik.plc.app.utils.GlideImageLoader;
import com.oblevik.plc.di.component.DaggerStateComponent;
import com.oblevik.plc.mvp.contract.StateContract;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.oblevik.plc.mvp.presenter.StatePresenter;
import com.oblevik.plc.serialportpara.SendCmd;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class StateActivity extends BaseActivity<StatePresenter> implements StateContract.View {

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Drawable resource ids for the banner; initData appends two entries each time it runs.
     */
    List<Integer> bannerImages = new ArrayList<>();
    @BindView(R.id.tv_door1)
    TextView mDoor1;
    @BindView(R.id.tv_door2)
    TextView mDoor2;
    @BindView(R.id.tv_door3)
    TextView mDoor3;
    @BindView(R.id.iv_door1)
    ImageView mIVDoor1;
    @BindView(R.id.iv_door2)
    ImageView mIVDoor2;
    @BindView(R.id.iv_door3)
    ImageView mIVDoor3;
    @BindView(R.id.iv_sd)
    ImageView mSd;
    @BindView(R.id.tv_sd)
    TextView mTVsd;
    @BindView(R.id.iv_wd)
    ImageView mWd;
    @BindView(R.id.tv_wd)
    TextView mTVwd;
    @BindView(R.id.iv_v1)
    ImageView mV1;
    @BindView(R.id.tv_v1)
    TextView mTVv1;
    @BindView(R.id.iv_v2)
    ImageView mV2;
    @BindView(R.id.tv_v2)
    TextView mTVv2;
    @BindView(R.id.iv_fan1)
    ImageView mFan1;
    @BindView(R.id.iv_fan2)
    ImageView mFan2;
    @BindView(R.id.iv_yan1)
    ImageView mYan1;
    @BindView(R.id.iv_yan2)
    ImageView mYan2;
    @BindView(R.id.iv_kong)
    ImageView mKong;
    @BindView(R.id.iv_deng)
    ImageView mDeng;
    /**
     * Alert thresholds used by upData: a reading strictly above its threshold switches that
     * indicator to yuan4, otherwise yuan3.
     */
    private int voc1;
    private int voc2;
    private double temperature;
    private DeviceInfo.Info info;

    @Override
    public void upData(UpState upState) {
        mTVsd.setText(upState.humidity+"");
        mTVwd.setText(upState.temperature+"");
        mTVv1.setText(upState.vocOne+"");
        mTVv2.setText(upState.vocTwo+"");
        if(upState.vocOne>voc1){
            mV1.setImageResource(R.mipmap.yuan4);
        }else {
            mV1.setImageResource(R.mipmap.yuan3);
        }
        if(upState.vocTwo>voc2){
            mV2.setImageResource(R.mipmap.yuan4);
        }else {
            mV2.setImageResource(R.mipmap.yuan3);
        }if(upState.temperature>temperature){
            mWd.setImageResource(R.mipmap.yuan4);
        }else {
            mWd.setImageResource(R.mipmap.yuan3);
        }
        if(upState.doorOneState==OPENP){
            mDoor1.setText("ON");
            mIVDoor1.setImageResource(R.mipmap.yuan);
        }else {
            mDoor1.setText("OFF");
            mIVDoor1.setImageResource(R.mipmap.yuan2);
        }
        if(upState.doorTwoState==OPENP){
            mDoor2.setText("ON");
            mIVDoor2.setImageResource(R.mipmap.yuan);
        }else {
            mDoor2.setText("OFF");
            mIVDoor2.setImageResource(R.mipmap.yuan2);
        }
        if(upState.doorThreeState==OPENP){
            mDoor3.setText("ON");
            mIVDoor3.setImageResource(R.mipmap.yuan);
        }else {
            mDoor3.setText("OFF");
            mIVDoor3.setImageResource(R.mipmap.yuan2);
        }
        // Any value other than OPEN, not just 0, shows the yuan3 image.
        if(OPEN==upState.FanOne){
            mFan1.setImageResource(R.mipmap.yuan4);
        }else {
            mFan1.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==upState.FanTwo){
            mFan2.setImageResource(R.mipmap.yuan4);
        }else {
            mFan2.setImageResource(R.mipmap.yuan3);
        }if(OPEN==upState.smokeOne){
            mYan1.setImageResource(R.mipmap.yuan4);
        }else {
            mYan1.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==upState.smokeTwo){
            mYan2.setImageResource(R.mipmap.yuan4);
        }else {
            mYan2.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==upState.airConditioner){
            mKong.setImageResource(R.mipmap.yuan4);
        }else {
            mKong.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==upState.lighting){
            mDeng.setImageResource(R.mipmap.yuan4);
        }else {
            mDeng.setImageResource(R.mipmap.yuan3);
        }
        // Saved only after all views are set; each call overwrites the state stored under STATE.
        Hawk.put(LocalDataParameters.STATE,upState);

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component with this activity as the
        // contract view, then injects the presenter field (see StateActivity_MembersInjector).
        DaggerStateComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
         // DEVICE_INFO must already be stored, because deviceName is read from the result with no
         // null check.
         info = Hawk.get(LocalDataParameters.DEVICE_INFO);
        mName.setText(info.deviceName);
        bannerImages.add(R.mipmap.show);
        bannerImages.add(R.mipmap.shows);
        startBanner(bannerImages);
        // Missing keys fall back to 50, 50 and 55.0. The values are read once here, so a threshold
        // changed in storage later only applies after initData runs again.
        voc1 = Hawk.get(LocalDataParameters.VOC1,50);
        voc2 = Hawk.get(LocalDataParameters.VOC2,50);
        temperature =  Hawk.get(LocalDataParameters.TEMPERATURE,55.0);
        // The first request goes out after 3 s and then repeats every 60 s on the Timer's own
        // thread, not the UI thread, until onDestroy cancels the timer.
        timer.schedule(new RequestTimerTask(), 3000,60000 );

    }

    @Override
    protected void onDestroy() {
        // Without this the timer thread would keep sending requests to the serial port after the
        // screen is gone. A cancelled Timer cannot schedule tasks again.
        timer.cancel();
        super.onDestroy();
    }
   /**
    * Doors count as open when the value equals OPENP (0) and show "ON". Fans, smoke, air
    * conditioner and lighting count as active when the value equals OPEN (1).
    */
   private final int OPEN = 1;
    private final int OPENP = 0;
    /**
     * Created with the activity; its single background thread runs every RequestTimerTask.
     */
    private Timer timer = new Timer();
    class RequestTimerTask extends TimerTask {
        @Override
        public void run() {

           // Runs off the UI thread. It rebuilds the frame on each tick and writes it through the
           // static serialPortUtils held by AppLifecyclesImpl; the reply is not read here.
           AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readSensorStateHex));
        }
    }
    @Override
    public void showMessage(String message) {
        // A null message fails this check instead of being shown as a snackbar.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Takes a raw list of drawable ids and loads them through GlideImageLoader, switching images
     * every 3000 ms. The click listener is attached after start() and ignores clicks.
     */
    private void startBanner(List list) {

        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

    }

    @OnClick(R.id.tv_face)
    void onClick(View view) {
        // Only tv_face is bound to this handler. FaceActivity opens on top of this one, and this
        // activity is not finished, so its timer keeps polling meanwhile.
        if (view.getId()==R.id.tv_face){
            Intent intent = new Intent(this, FaceActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Turns a hex command string into the bytes to send, followed by two CRC bytes with the low
     * byte first. Example: a CRC of 0x1234 is appended as 0x34, 0x12.
     */
    private byte[] getSendCmdByte(String str){
        // BigInteger keeps no leading 00 bytes of the string. It also prepends a 0x00 sign byte
        // when the first byte is 0x80 or above, and the CRC is computed over exactly these bytes.
        byte[] data = new BigInteger(str,16).toByteArray();
        String crc = getCRC(data);
        // toHexString drops leading zeros, so a CRC such as 0x0A3 becomes "a3" and decodes to a
        // single byte, and one below 0x10 decodes to none.
        byte[] crcb = hexStr2bytes(crc);
        byte[] crcv ;
        // When the hex string was too short to give two bytes, the CRC is computed again with
        // SerialPortUtils.bulidCrc on the int form of the same bytes. It is then split into low
        // and high bytes in the same order.
        if(crcb.length <2){
            int[] dataIntArr = SerialPortUtils.toIntArray(data);
            int crcInt =  SerialPortUtils.bulidCrc(dataIntArr);
            int crcLow = crcInt & 0xFF;
            int crcHigh = crcInt >> 8;
            crcv = SerialPortUtils.toByteArray(new int[]{crcLow,crcHigh});
        }else {
            // hexStr2bytes gives {high, low}; swapping puts the low byte first, e.g. "1234" gives
            // {0x12,0x34} and is sent as {0x34,0x12}.
            crcv = new byte[]{crcb[1], crcb[0]};
        }
        // Logs only the two CRC bytes, at error level, not the whole frame.
        data = SerialPortUtils.concatAll(data,crcv);
        Timber.e(SerialPortService.bytes2HexString(crcv));
        return data;
    }
    /**
     * Left-pads a hex string with zeros to four characters, e.g. "A" becomes "000A". Strings of
     * four or more characters, and an empty string, come back unchanged.
     */
    private String getHexData(String intData) {
        String hexData;
        if (intData.length() == 1) {
            hexData = "000"+intData;
        } else if (intData.length() == 2) {
            hexData = "00"+intData;
        } else if (intData.length() == 3) {
            hexData = "0" + intData;
        } else hexData = intData;
        return hexData;
    }
    /**
     * Reflected CRC-16 with start value 0xFFFF and polynomial 0xA001, processed least significant
     * bit first. The result never exceeds 0xFFFF and is returned as lowercase hex without padding.
     * An empty array returns "ffff".
     */
    public String getCRC(byte[] bytes) {
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;
        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= (bytes[i] & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        return Integer.toHexString(CRC);
    }
    public byte[] hexStr2bytes(String hex) {
        // Reads two characters per byte, so an odd trailing character is ignored: "abc" gives
        // {0xAB}. An empty string gives an empty array.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] chars = hex.toUpperCase().toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (hexChar2byte(chars[pos]) << 4 | hexChar2byte(chars[pos + 1]));
        }
        return result;
    }
    /**
     * Maps one hex digit in either case to 0–15 and returns -1 for any other character.
     */
    private static int hexChar2byte(char c) {
        switch (c) {
            case '0':
                return 0;
            case '1':
                return 1;
            case '2':
                return 2;
            case '3':
                return 3;
            case '4':
                return 4;
            case '5':
                return 5;
            case '6':
                return 6;
            case '7':
                return 7;
            case '8':
                return 8;
            case '9':
                return 9;
            case 'a':
            case 'A':
                return 10;
            case 'b':
            case 'B':
                return 11;
            case 'c':
            case 'C':
                return 12;
            case 'd':
            case 'D':
                return 13;
            case 'e':
            case 'E':
                return 14;
            case 'f':
            case 'F':
                return 15;
            default:
                return -1;
        }

    }
}
