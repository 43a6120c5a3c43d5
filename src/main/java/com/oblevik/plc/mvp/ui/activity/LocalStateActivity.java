/*
 * Runs a status screen with a three-image banner, sensor and door readouts, and on/off icons for
 * fans, smoke, air conditioner and lighting. A Timer polls periodically: it turns a read command
 * from hex into bytes, appends a CRC-16 and sends the frame through the app-wide serial port
 * utility. Each UpState passed to upData is drawn into the views and saved in Hawk under STATE.
 * The VOC and temperature thresholds that pick the warning icons are read from Hawk in initData,
 * before the first poll. initData also uses su to change the permissions of /dev/watchdog,
 * broadcasts a watchdog init intent and starts a thread that broadcasts kicks until the activity
 * is destroyed.
 */
package com.oblevik.plc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.oblevik.plc.R;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.service.SerialPortService;
import com.oblevik.plc.app.utils.GlideImageLoader;
import com.oblevik.plc.di.component.DaggerLocalStateComponent;
import com.oblevik.plc.manager.FaceSDKManager;
import com.oblevik.plc.mvp.contract.LocalStateContract;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.DeviceInfo;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.oblevik.plc.mvp.presenter.LocalStatePresenter;
import com.oblevik.plc.serialportpara.SendCmd;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class LocalStateActivity extends BaseActivity<LocalStatePresenter> implements LocalStateContract.View {




    /**
     * Watchdog broadcast actions: INIT is sent once from initData, and KICK is sent repeatedly
     * from the background thread started there.
     */
    private static final String ACTION_WATCHDOG_INIT =
            "android.intent.action.WATCHDOG_INIT";
    private static final String ACTION_WATCHDOG_KICK =
            "android.intent.action.WATCHDOG_KICK";
    private static final String ACTION_WATCHDOG_STOP =
            "android.intent.action.WATCHDOG_STOP";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView mName;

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
    TextView  mTVsd;
    @BindView(R.id.iv_wd)
    ImageView mWd;
    @BindView(R.id.tv_wd)
    TextView  mTVwd;
    @BindView(R.id.iv_v1)
    ImageView mV1;
    @BindView(R.id.tv_v1)
    TextView  mTVv1;
    @BindView(R.id.iv_v2)
    ImageView mV2;
    @BindView(R.id.tv_v2)
    TextView  mTVv2;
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
    private DeviceInfo.Info info;

    /**
     * Drawable resource ids handed to startBanner, in display order.
     */
    List<Integer>bannerImages=new ArrayList<>();

    /**
     * Last VOC readings as shown on screen, with the 65535 and 65534 readings already replaced by
     * 0.
     */
    private int voc_1;
    private int voc_2;

    /**
     * Alarm thresholds read from Hawk in initData, defaulting to 200, 200 and 60.0; upData
     * compares each new reading against them.
     */
    private int voc1;
    private int voc2;
    private double temperature;

    /**
     * Fans, smoke, air conditioner and lighting count as active only when equal to OPEN (1), while
     * a door counts as "ON" only when equal to OPENP (0).
     */
    private final int OPEN = 1;
    private final int OPENP = 0;


    /**
     * One Timer per activity instance; once onDestroy cancels it, it cannot schedule tasks again.
     */
    private Timer timer = new Timer();
    /**
     * Starts a su shell, writes cmd and then exit to its stdin, and blocks until the shell ends.
     * It returns the shell's exit code, or -1 if starting, writing or waiting throws. The
     * process's output is never read.
     */
    public int execRootCmdSilent(String cmd) {
        int result = -1;
        DataOutputStream dos = null;

        try {
            Process p = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(p.getOutputStream());
            dos.writeBytes(cmd + "\n");
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();
            p.waitFor();
            result = p.exitValue();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    /**
     * The kill command uses the second column of the matching ps line, the PID, to end any process
     * whose line contains rk_wtd_test. If the file is still not readable and writable afterwards,
     * a second chmod to 666 is tried. Each call blocks on su, and here it runs on the thread that
     * calls initData.
     */
    private void changePermission() {
        execRootCmdSilent("chmod 777 /dev/watchdog");
        execRootCmdSilent("kill `(ps |grep rk_wtd_test | busybox awk '{print $2}')`");

        File wdtFile = new File("/dev/watchdog");
        if (!wdtFile.canRead() || !wdtFile.canWrite()) {
            try {
                execRootCmdSilent("chmod 666 /dev/watchdog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Humidity and temperature are shown as received, and the 65535 and 65534 VOC readings are
     * shown as 0. A reading strictly above its threshold gets yuan4, otherwise yuan3. For example,
     * with voc1 = 200 a reading of 250 shows yuan4, but 200 shows yuan3.
     */
    @Override
    public void upData(UpState temp) {





          mTVsd.setText(temp.humidity+"");
          mTVwd.setText(temp.temperature+"");
        if(65535 != temp.vocOne && 65534 != temp.vocOne) {
            voc_1= temp.vocOne;
        }else {
            voc_1 = 0;
        }
        if(65535 != temp.vocTwo && 65534 != temp.vocTwo) {
            voc_2= temp.vocTwo;
        }else {
            voc_2 = 0;
        }
          mTVv1.setText(voc_1+"");
          mTVv2.setText(voc_2+"");
         if(voc_1>voc1){

             mV1.setImageResource(R.mipmap.yuan4);
         }else {
             mV1.setImageResource(R.mipmap.yuan3);
         }
        if(voc_2>voc2){
            mV2.setImageResource(R.mipmap.yuan4);
        }else {
            mV2.setImageResource(R.mipmap.yuan3);
        }
        if(temp.temperature>temperature){
            mWd.setImageResource(R.mipmap.yuan4);

        }else {
            mWd.setImageResource(R.mipmap.yuan3);
        }

        // A door state of 0 shows "ON" with yuan. Every other value, including unexpected ones,
        // shows "OFF" with yuan2.
        if(temp.doorOneState==OPENP){
            mDoor1.setText("ON");
            mIVDoor1.setImageResource(R.mipmap.yuan);
        }else {
            mDoor1.setText("OFF");
            mIVDoor1.setImageResource(R.mipmap.yuan2);
        }

         if(temp.doorTwoState==OPENP){
             mDoor2.setText("ON");
             mIVDoor2.setImageResource(R.mipmap.yuan);
         }else {
             mDoor2.setText("OFF");
             mIVDoor2.setImageResource(R.mipmap.yuan2);
         }

         if(temp.doorThreeState==OPENP){
             mDoor3.setText("ON");
             mIVDoor3.setImageResource(R.mipmap.yuan);
         }else {
             mDoor3.setText("OFF");
             mIVDoor3.setImageResource(R.mipmap.yuan2);
         }

        if(OPEN==temp.FanOne){
            mFan1.setImageResource(R.mipmap.yuan4);
        }else {
            mFan1.setImageResource(R.mipmap.yuan3);
        }

        if(OPEN==temp.FanTwo){
            mFan2.setImageResource(R.mipmap.yuan4);
        }else {
            mFan2.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==temp.smokeOne){
            mYan1.setImageResource(R.mipmap.yuan4);
        }else {
            mYan1.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==temp.smokeTwo){
            mYan2.setImageResource(R.mipmap.yuan4);
        }else {
            mYan2.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==temp.airConditioner){
            mKong.setImageResource(R.mipmap.yuan4);
        }else {
            mKong.setImageResource(R.mipmap.yuan3);
        }
        if(OPEN==temp.lighting){
            mDeng.setImageResource(R.mipmap.yuan4);
        }else {
            mDeng.setImageResource(R.mipmap.yuan3);
        }
          // Saves the whole reading under STATE after the views are updated, replacing the
          // previous snapshot.
          Hawk.put(LocalDataParameters.STATE,temp);
    }

    /**
     * Injecting here fills the activity's presenter through LocalStateActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLocalStateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_local_state; //这个activity对应的布局资源文件
    }

    /**
     * The thresholds are loaded before the timer is scheduled, so the first poll, 3 s later,
     * already compares against the stored values. changePermission runs before the init broadcast
     * and the kick thread start.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
         mName.setText("危险品柜");
         bannerImages.add(R.mipmap.one_show);
         bannerImages.add(R.mipmap.two_show);
         bannerImages.add(R.mipmap.three_show);
         startBanner(bannerImages);
        voc1 = Hawk.get(LocalDataParameters.VOC1, 200);
        voc2 = Hawk.get(LocalDataParameters.VOC2, 200);
        temperature = Hawk.get(LocalDataParameters.TEMPERATURE, 60.0);
        // The first poll happens after 3 s, then every 20 s, until onDestroy cancels the timer.
        timer.schedule(new RequestTimerTask(),3000,20000);
        changePermission();

        sendBroadcast(new Intent(ACTION_WATCHDOG_INIT));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends a kick every 5 s until this screen is destroyed. An interrupt is only logged
                // and the loop keeps going.
                while (!isDestroyed()){
                    sendBroadcast(new Intent(ACTION_WATCHDOG_KICK));
                    Timber.e("dog_eat");
                    try {
                        Thread.sleep(5*1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null message throws from Preconditions instead of showing an empty snackbar.
     */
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
    /**
     * 轮播图
     */

    private void startBanner(List images){

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }




    /**
     * The ViewBinding wraps this in a debouncing listener, so rapid repeated taps do not open
     * several face screens.
     */
    @OnClick(R.id.tv_face)
    void onClick(View view) {
        if (view.getId() == R.id.tv_face) {
            startActivity(new Intent(LocalStateActivity.this, LocalFaceActivity.class));
        }

    }

    /**
     * The login screen opens only on a long press. Returning false reports the long click as not
     * consumed.
     */
    @OnLongClick(R.id.tv_login)

    public boolean onLongClick(View view) {

        if (view.getId() == R.id.tv_login) {
            startActivity(new Intent(LocalStateActivity.this, LocalLoginActivity.class));
        }
        return false;
    }



    /**
     * BigInteger drops leading zero bytes of hexStr and prepends 0x00 when the first byte is 0x80
     * or more. The frame therefore matches the hex only when its first byte is between 0x01 and
     * 0x7F. The CRC is appended low byte first. For example, a CRC of "c40b" becomes {0xC4, 0x0B}
     * and is appended as 0x0B then 0xC4.
     */
    private byte[] getSendCmdByte(String hexStr) {
        BigInteger bi = new BigInteger(hexStr, 16);
        byte[] cmds = bi.toByteArray();
        String crcResult = getCRC(cmds);

        byte[] crcResultBytes = hexStr2bytes(crcResult);
        byte[] bytes;
        // Integer.toHexString has no leading zeros, so a CRC below 0x10 gives one hex digit and
        // hexStr2bytes returns no bytes. That case recomputes the CRC through SerialPortUtils
        // and splits it into low and high bytes. A CRC like 0x0123 gives three digits, which
        // hexStr2bytes cuts to one byte, so it takes this path too.
        if (crcResultBytes.length < 2) {
            int crc = SerialPortUtils.bulidCrc(SerialPortUtils.toIntArray(cmds));
            int hight = crc >> 8;
            int low = crc & 0xff;
            bytes = SerialPortUtils.toByteArray(new int[]{low, hight});
        } else {
            bytes = new byte[]{crcResultBytes[1], crcResultBytes[0]};
        }
        byte[] sendCmd = SerialPortUtils.concatAll(cmds, bytes);
        Timber.e(SerialPortService.bytes2HexString(bytes));
        return sendCmd;
    }

    /**
     * Left-pads a hex string with zeros to four characters, so "1a" becomes "001a". Strings of
     * four or more characters are returned unchanged.
     */
    private String getHexData(String crc) {
        if (crc.length() == 1) {
            crc = "000" + crc;
        } else if (crc.length() == 2) {
            crc = "00" + crc;
        } else if (crc.length() == 3) {
            crc = "0" + crc;
        }
        return crc;
    }

    /**
     * CRC-16 with initial value 0xFFFF and reflected polynomial 0xA001, processing each byte's
     * bits from least to most significant. The value never exceeds 16 bits. The result is
     * lowercase hex with no leading zeros, and an empty array gives "ffff".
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

    /**
     * Decodes two hex characters per byte, so "C40B" becomes {0xC4, 0x0B}. An odd trailing
     * character is ignored. A non-hex character maps to -1, which sets the affected bits instead
     * of raising an error.
     */
    public byte[] hexStr2bytes(String src) {
        int l = src.length() / 2; //整数位初始化为字符串长度的一半
        byte[] ret = new byte[l];
        //转为大写字符数组
        char[] chars = src.toUpperCase().toCharArray();
        for (int i = 0; i < l; i++) {
            int m = i * 2; //计算每次循环中的起始位置
            int high = hexChar2byte(chars[m]) << 4;
            ret[i] = (byte) (hexChar2byte(chars[m + 1]) | high);
        }
        return ret;
    }

    /**
     * Reloads the face database on every resume, so changes made in other screens, such as the
     * face screen, take effect on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次resume，重新加载人脸库数据
        FaceSDKManager.getInstance().initDataBases(this);
    }

    /**
     * Cancelling stops future polls, but a poll already running still finishes. The kick thread
     * stops on its own when it next checks isDestroyed.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Accepts both letter cases. Any other character gives -1.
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
            case 'A':
                return 10;
            case 'a':
                return 10;
            case 'B':
                return 11;
            case 'b':
                return 11;
            case 'C':
                return 12;
            case 'c':
                return 12;
            case 'D':
                return 13;
            case 'd':
                return 13;
            case 'E':
                return 14;
            case 'e':
                return 14;
            case 'F':
                return 15;
            case 'f':
                return 15;
            default:
                return -1;
        }
    }

    /**
     * Runs on the Timer's own thread, not the UI thread. If sending throws, java.util.Timer ends
     * that thread and no further polls run.
     */
    class RequestTimerTask extends TimerTask {
        @Override
        public void run() {
            AppLifecyclesImpl.serialPortUtils.sendIntData(getSendCmdByte(SendCmd.readSensorStateHex));

        }

    }

}
