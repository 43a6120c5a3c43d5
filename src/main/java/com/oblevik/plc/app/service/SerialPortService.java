/*
 * Runs as an Android started service that opens the serial port through the shared SerialPortUtils
 * instance, registers a receive listener, and turns each reply frame into fields of one UpState
 * object, EventBus posts or stored values. Frames are parsed on the main thread and dispatched
 * mostly by byte 2. A polling chain links the replies: a 0x12 frame triggers the sensor-value
 * request after 500 ms. Its 0x10 reply, after another 500 ms, sets index to 1 and starts seven
 * single-byte state reads, each reply storing one state and sending the next request until the
 * seventh posts the full UpState. The static helpers convert between bytes, hex strings, integers
 * and floating-point values and check CRC16 sums.
 */
package com.oblevik.plc.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.jess.arms.mvp.IModel;
import com.oblevik.plc.app.AppLifecyclesImpl;
import com.oblevik.plc.app.utils.EventBusCarrier;
import com.oblevik.plc.app.utils.SendOpt;
import com.oblevik.plc.mvp.model.api.LocalDataParameters;
import com.oblevik.plc.mvp.model.entity.UpState;
import com.oblevik.plc.serialportpara.SendCmd;
import com.oblevik.plc.serialportpara.SerialPortUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SerialPortService extends Service implements IModel {
    /**
     * One carrier instance is reused for every EventBus post in this class; its event type and
     * payload are overwritten right before each post.
     */
    EventBusCarrier eventBusCarrier = new EventBusCarrier();
    private static final String TAG = "ChuanKouService";
    public SerialPort serialPort;
    private Handler handler;
    /**
     * Frame handed over by the posted Runnable; the parser copies it into a local before reading
     * it.
     */
    private byte[] getReciveData;
    /**
     * Accumulates values across several frames and is posted by reference, so fields set by
     * earlier replies stay in it until a later reply overwrites them.
     */
    private UpState upState = new UpState();
    /**
     * Step of the single-byte state polling chain: 0 means no chain is running, and 1 to 7 select
     * which state the next 0x01 reply fills. Volatile because a worker thread sets it to 1 while
     * the main thread reads and advances it.
     */
    private volatile int index = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built on the thread that runs onCreate, which for a service is the main thread; the
        // receive callback posts its parsing work here.
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The port is opened before the listener is registered, and every start command repeats
        // both steps.
        openSerialPortUtils();
        setListener();
        return super.onStartCommand(intent, flags, startId);
    }

    /***
     * 打开串口
     */
    private void openSerialPortUtils() {
        // Null signals failure, which is logged and ends the method before any request is sent.
        serialPort = AppLifecyclesImpl.serialPortUtils.openSerialPort();
        if (serialPort == null) {
            Log.e(TAG, "串口打开失败");
            return;
        }
        Log.e(TAG, "串口已打开");
        // Reads the device's alarm values once; the 0x0C branch stores them for the dashboards.
        AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readThreeState));
    }

    /**
     * @param data 传入的数据
     * @return 获取长度
     */
    private static int getLength(byte[] data) {
        // Treats data[0] as the low byte and data[1] as the high byte. For example, 0x10 and 0x02
        // give 0x0210, which is 528. The low byte is masked so that it does not sign-extend.
        int low = data[0] & 0xFF;
        int high = data[1] << 8;
        return high | low;
    }

    /***
     * 获取返回数据
     */
    public void setListener() {
        // One listener is registered on the shared SerialPortUtils, and every received frame
        // passes through it.
        AppLifecyclesImpl.serialPortUtils.setReceiveListener(new SerialPortUtils.ReceiveListener() {
            @Override
            public void dataReceive(final byte[] getReciveDataTemp, int getReciveDataLen) {
                // The Handler was built in onCreate without a Looper argument, so it posts to the
                // main thread, and all parsing runs there. Each frame is posted with its own
                // runnable, which hands it to the parser, so a newer frame cannot replace one that
                // is still waiting. The 500 ms waits before the next reads run on threads of their
                // own.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getReciveData = getReciveDataTemp;
                        // Runs the parser synchronously on this same main-thread pass, so the
                        // field it snapshots is the frame just assigned.
                        runnable.run();
                    }
                });
            }

            //接收到新数据之后，执行数据解析
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 取一次快照，避免解析过程中被新数据替换
                    byte[] getReciveData = SerialPortService.this.getReciveData;
                    // The length check here covers only byte 3. The 0x12 branch reads up to index
                    // 20, the 0x10 branch up to 16, the 0x07 branch up to 9 and the 0x0C branch up
                    // to 12, so each of them takes only a frame that holds all of its bytes; a
                    // shorter one is left unparsed.
                    if (getReciveData != null && getReciveData.length > 3) {
                        // A 0x01 frame carries one state byte at index 3. The index field decides
                        // where it goes: steps 1 to 7 fill UpState and advance the chain; with no
                        // chain running, FLAG 1 posts it as "state" and any other FLAG value posts
                        // it as "localState".
                        if (0x01 == getReciveData[2]) {
                            if (1 == index) {
                                // Copying one byte, hex-encoding it and parsing it in base 16
                                // yields its unsigned value: 0xFF gives "FF" and then 255. Each
                                // step below uses the same pattern.
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int lightingState = Integer.parseInt(state, 16);
                                // The next step is set before the next request is sent, so that
                                // request's reply is stored in the following field.
                                index = 2;
                                upState.lightingState = lightingState;//照明灯状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockOneStateHex));
                            } else if (2 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int doorOneState = Integer.parseInt(state, 16);
                                index = 3;
                                upState.doorOneState = doorOneState;//防爆1门状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockTwoStateHex));
                            } else if (3 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int doorTwoState = Integer.parseInt(state, 16);
                                index = 4;
                                upState.doorTwoState = doorTwoState;//防爆2门状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readElectromagneticLockThreeStateHex));
                            } else if (4 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int doorThreeState = Integer.parseInt(state, 16);
                                index = 5;
                                upState.doorThreeState = doorThreeState;//防爆3门状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readExplosionProofFanOneStateHex));
                            } else if (5 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int fanOneState = Integer.parseInt(state, 16);
                                index = 6;
                                upState.fanOneState = fanOneState;//排风机1状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readExplosionProofFanTwoStateHex));
                            } else if (6 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int fanTwoState = Integer.parseInt(state, 16);
                                index = 7;
                                upState.fanTwoState = fanTwoState;//排风机2状态
                                AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readExplosionProofAirConditionerStateHex));
                            } else if (7 == index) {
                                String state = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int airConditionerState = Integer.parseInt(state, 16);
                                // Resetting to 0 ends the chain; later 0x01 frames go to the FLAG
                                // branches until a 0x10 reply starts the chain again.
                                index = 0;
                                upState.airConditionerState = airConditionerState;//防爆空调状态
                                // Posts the same UpState object, which now holds all seven states
                                // plus whatever the earlier 0x12 and 0x10 replies stored.
                                eventBusCarrier.setEventType("upState");
                                eventBusCarrier.setObject(upState);
                                EventBus.getDefault().post(eventBusCarrier);
                            } else if (AppLifecyclesImpl.FLAG == 1) {
                                String hexData = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int myState = Integer.parseInt(hexData, 16);
                                eventBusCarrier.setEventType("state");
                                eventBusCarrier.setObject(myState);
                                EventBus.getDefault().post(eventBusCarrier);
                            } else {
                                String hexData = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                                int myState = Integer.parseInt(hexData, 16);
                                eventBusCarrier.setEventType("localState");
                                eventBusCarrier.setObject(myState);
                                EventBus.getDefault().post(eventBusCarrier);
                            }
                        } else if (0x12 == getReciveData[2] && getReciveData.length > 20) {//读数字量开关传感器
                            String doorOne = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 5));
                            // Two bytes become four hex digits, read as an unsigned big-endian
                            // value: 0x01 0x2C gives "012C" and then 300.
                            int doorOneData = Integer.parseInt(doorOne, 16);
                            upState.doorOne = doorOneData;//防爆门1的状态

                            String doorTwo = bytes2HexString(Arrays.copyOfRange(getReciveData, 5, 7));
                            int doorTwoData = Integer.parseInt(doorTwo, 16);
                            upState.doorTwo = doorTwoData;//防爆门2的状态

                            String doorThree = bytes2HexString(Arrays.copyOfRange(getReciveData, 7, 9));
                            int doorThreeData = Integer.parseInt(doorThree, 16);
                            upState.doorThree = doorThreeData;//防爆门3的状态

                            String smokeOne = bytes2HexString(Arrays.copyOfRange(getReciveData, 9, 11));
                            int smokeOneData = Integer.parseInt(smokeOne, 16);
                            upState.smokeOne = smokeOneData;//烟感报警器1的状态

                            String smokeTwo = bytes2HexString(Arrays.copyOfRange(getReciveData, 11, 13));
                            int smokeTwoData = Integer.parseInt(smokeTwo, 16);
                            upState.smokeTwo = smokeTwoData;//烟感报警器2的状态

                            String lighting = bytes2HexString(Arrays.copyOfRange(getReciveData, 13, 15));
                            int lightingData = Integer.parseInt(lighting, 16);
                            upState.lighting = lightingData;//防爆灯的状态

                            String fanOne = bytes2HexString(Arrays.copyOfRange(getReciveData, 15, 17));
                            int fanOneData = Integer.parseInt(fanOne, 16);
                            upState.FanOne = fanOneData;//排风机1的状态

                            String fanTwo = bytes2HexString(Arrays.copyOfRange(getReciveData, 17, 19));
                            int fanTwoData = Integer.parseInt(fanTwo, 16);
                            upState.FanTwo = fanTwoData;//排风机2的状态

                            String conditioner = bytes2HexString(Arrays.copyOfRange(getReciveData, 19, 21));
                            int conditionerData = Integer.parseInt(conditioner, 16);
                            upState.airConditioner = conditionerData;//防爆空调的状态
                            // If the sleep is interrupted, the sensor-value request is not sent,
                            // and no 0x10 reply follows from this frame.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Pauses 500 ms before requesting sensor values, on this
                                        // thread, not the main one.
                                        Thread.sleep(500);
                                        //读取传感器数值
                                        AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readSensorNumericalValueHex));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else if (0x10 == getReciveData[2] && getReciveData.length > 16) {//读传感器数值
                            String vocOneStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 5));
                            int vocOne = Integer.parseInt(vocOneStr, 16);
                            upState.vocOne = vocOne;

                            String vocTwoStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 7, 9));
                            int vocTwo = Integer.parseInt(vocTwoStr, 16);
                            upState.vocTwo = vocTwo;

                            String numStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 11, 13));
                            int num = Integer.parseInt(numStr, 16);
                            // Temperature arrives in tenths: a raw 0x00FA (250) becomes 25.0.
                            upState.temperature = num / 10.0;

                            String humidityStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 15, 17));
                            int humidity = Integer.parseInt(humidityStr, 16);
                            upState.humidity = humidity;

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(500);
                                        // Set on the worker thread just before the lamp-state
                                        // request is sent, so the reply, parsed on the main
                                        // thread, starts at step 1.
                                        index = 1;
                                        AppLifecyclesImpl.serialPortUtils.sendIntData(SendOpt.getSendCmdByte(SendCmd.readExplosionProofLampStateHex));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else if (0x07 == getReciveData[2] && getReciveData.length > 9) {//读取各设备状态
                            String doorOne = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 4));
                            upState.doorOneState = Integer.parseInt(doorOne, 16);//防爆1门状态

                            String doorTwo = bytes2HexString(Arrays.copyOfRange(getReciveData, 4, 5));
                            upState.doorTwoState = Integer.parseInt(doorTwo, 16);//防爆2门状态

                            String doorThree = bytes2HexString(Arrays.copyOfRange(getReciveData, 5, 6));
                            upState.doorThreeState = Integer.parseInt(doorThree, 16);//防爆3门状态

                            String lighting = bytes2HexString(Arrays.copyOfRange(getReciveData, 6, 7));
                            upState.lightingState = Integer.parseInt(lighting, 16);//防爆灯的状态

                            String fanOne = bytes2HexString(Arrays.copyOfRange(getReciveData, 7, 8));
                            upState.fanOneState = Integer.parseInt(fanOne, 16);//防爆排风机1的状态

                            String fanTwo = bytes2HexString(Arrays.copyOfRange(getReciveData, 8, 9));
                            upState.fanTwoState = Integer.parseInt(fanTwo, 16);//防爆排风机2的状态

                            String air = bytes2HexString(Arrays.copyOfRange(getReciveData, 9, 10));
                            upState.airConditionerState = Integer.parseInt(air, 16);//防爆空调状态

                            eventBusCarrier.setEventType("upState");
                            eventBusCarrier.setObject(upState);
                            EventBus.getDefault().post(eventBusCarrier);
                        } else if (0x06 == getReciveData[1]) {
                            eventBusCarrier.setEventType("state");
                            eventBusCarrier.setObject(0);
                            EventBus.getDefault().post(eventBusCarrier);
                        } else if (0x0C == getReciveData[2] && getReciveData.length > 12) {//读VOC与温度
                            String vocOneStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 3, 5));
                            int vocOne = Integer.parseInt(vocOneStr, 16);

                            String vocTwoStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 7, 9));
                            int vocTwo = Integer.parseInt(vocTwoStr, 16);

                            String numStr = bytes2HexString(Arrays.copyOfRange(getReciveData, 11, 13));
                            int num = Integer.parseInt(numStr, 16);

                            double temperature = num / 10.0;
                            Timber.e("voc1= " + vocOne + ";voc2= " + vocTwo + ";num= " + temperature);
                            Hawk.put(LocalDataParameters.VOC1, vocOne);
                            Hawk.put(LocalDataParameters.VOC2, vocTwo);
                            Hawk.put(LocalDataParameters.TEMPERATURE, temperature);
                        }
                    }
                }
            };
        });
    }

    /**
     * Returning null means the service cannot be bound; it runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 将byte类型转换成int类型
     */
    public static int byte2int(byte b) {
        // The result always equals b & 0xff, in 0 to 255: (byte) -1 gives "11111111" and then 255.
        // The padding does not change the value.
        String bstr = Integer.toBinaryString(b & 0xff);
        bstr = StringUtils.leftPad(bstr, 8, '0');
        return Integer.parseInt(bstr, 2);
    }

    /**
     * Reads the input two characters at a time as one byte: "4142" gives bytes 0x41 0x42 and the
     * text "AB". indexOf finds only digits and uppercase A to F, and an odd last character is
     * ignored. The bytes are decoded with the platform default charset.
     */
    public static String hexStr2Str(String hexStr) {
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();
        byte[] bytes = new byte[hexStr.length() / 2];
        int n;
        for (int i = 0; i < bytes.length; i++) {
            n = str.indexOf(hexs[2 * i]) * 16;
            n += str.indexOf(hexs[2 * i + 1]);
            bytes[i] = (byte) (n & 0xff);
        }
        return new String(bytes);
    }

    /**
     * byte数组转成16进制字符串
     */
    public static String bytes2HexString(byte[] bytes) {
        // Each byte gives exactly two uppercase digits: {0x0A, (byte) 0xFF} gives "0AFF". An empty
        // array gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 将字节数组（byte）转换成整形（小端模式）
     *
     * @param bytes 字节数组
     * @param off:  开始地址
     */
    public static int bytesToInt(byte[] bytes, int off) {
        // Reads four bytes from off, least significant first: 01 02 03 04 gives 0x04030201. off +
        // 3 must lie inside the array.
        int b0 = bytes[off] & 0xFF;
        int b1 = bytes[off + 1] & 0xFF;
        int b2 = bytes[off + 2] & 0xFF;
        int b3 = bytes[off + 3] & 0xFF;
        return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    /**
     * 将字节数组（byte）转换成整形（大端模式）
     *
     * @param bytes 字节数组
     * @param off:  开始地址
     */
    public static int bytesToInt2(byte[] bytes, int off) {
        // Reads the same four bytes most significant first: 01 02 03 04 gives 0x01020304.
        int b3 = bytes[off] & 0xFF;
        int b2 = bytes[off + 1] & 0xFF;
        int b1 = bytes[off + 2] & 0xFF;
        int b0 = bytes[off + 3] & 0xFF;
        return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    /***
     * 字符串16进制转字符串
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        // The loop bound skips a trailing odd character. Each pair becomes one char by its code,
        // in either letter case: "4869" gives "Hi".
        for (int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char) decimal);
        }
        return sb.toString();
    }

    /**
     * CRC16校验，末两位为低字节在前的校验值
     */
    public static boolean crcDeviceData(int[] bytes) {
        // Computes a CRC-16 with initial value 0xFFFF and the reflected polynomial 0xA001, low bit
        // first, over every element except the last two.
        int wcrc = 0xffff;// 16位crc寄存器预置

        for (int i = 0; i < bytes.length - 2; i++) {// 循环计算每个数据
            wcrc ^= bytes[i];
            // 异或crc寄存器与第i个预发送数据
            for (int j = 0; j < 8; j++) {
                // 如果移出位为1则crc寄存器与0xa001进行异或，否则直接移出
                if ((wcrc & 0x0001) == 1)
                    wcrc = wcrc >> 1 ^ 0xa001;
                else
                    wcrc >>= 1;
            }
        }

        int index = bytes.length - 1;
        // The last two elements hold the expected CRC, low byte first: ..., 0x34, 0x12 gives
        // 0x1234. Elements must be 0 to 255, as toIntArray produces, and an array shorter than two
        // elements throws on the index.
        int receivedCrc = bytes[index] << 8 | bytes[index - 1];

        return receivedCrc == wcrc;
    }

    /**
     * byte[]数组转换为int[]数组
     */
    public static int[] toIntArray(byte[] mbyte) {
        // Masking keeps each value unsigned, so (byte) 0x80 becomes 128 instead of -128; this is
        // the form crcDeviceData expects.
        int[] anInt = new int[mbyte.length];
        for (int i = 0; i < mbyte.length; i++) {
            anInt[i] = mbyte[i] & 0xFF;
        }
        return anInt;
    }

    /**
     * 截取byte数组   不改变原数组
     *
     * @param b      原数组
     * @param off    偏差值（索引）
     * @param length 长度
     * @return 截取后的数组
     */
    public static byte[] bytesCut(byte[] b, int off, int length) {
        // Copies length bytes starting at off into a new array. System.arraycopy throws
        // IndexOutOfBoundsException when off + length passes the end or when either value is
        // negative.
        byte[] b1 = new byte[length];
        System.arraycopy(b, off, b1, 0, length);
        return b1;
    }

    /**
     * 将字节数组转换为浮点数
     *
     * @param data 字节数组
     * @return 浮点数
     */
    public static float byte2int_Float(byte[] data) {
        // Returns 0.0f only when every byte is zero. Any nonzero byte ends the loop, and the
        // decode below then uses bytes 0 to 3 wherever the loop stopped.
        int i = 0;
        for (; i < data.length; ++i) {
            if (0 == byte2int(data[i])) {
                if (i == data.length - 1) {
                    return 0.0f;
                }
                continue;
            }
            break;
        }
        // Bytes 0 to 3 form a big-endian IEEE 754 single-precision bit pattern.
        int p0 = (data[0] & 0xff) << 24;
        int p1 = (data[1] & 0xff) << 16;
        int p2 = (data[2] & 0xff) << 8;
        int p3 = data[3] & 0xff;
        //整型数字
        int l = p0 | p1 | p2 | p3;

        int signal = ((l & 0x80000000) == 0 ? 1 : -1);
        int exponent = (l & 0x7f800000) >> 23;
        // 尾数总是补上隐含的最高位
        int significand = (l & 0x7fffff) | 0x800000;

        // 150 is the exponent bias 127 plus the 23 fraction bits. For 0x3F800000 the exponent is
        // 127 and the significand 0x800000 (2^23), so 2^23 times 2^-23 gives 1.0.
        return (float) (signal * significand * Math.pow(2, exponent - 150));
    }

    /**
     * 字节数组转DoubleToLong64
     */
    public static final double[] byte2Double(byte[] b, boolean littleEndian) {
        // Each full group of eight bytes gives one double; bytes left over past a multiple of
        // eight are ignored.
        int size = b.length / 8;
        double[] res = new double[size];
        if (!littleEndian) {
            for (int i = 0; i < size; i++) {
                // Big-endian: the first four bytes of the group form the high half, so 3F F0 00 00
                // 00 00 00 00 gives the bits of 1.0.
                long accumulation = ((b[0 + i * 8] & 0xffl) << 24) + ((b[1 + i * 8] & 0xffl) << 16) + ((b[2 + i * 8] & 0xffl) << 8) + ((b[3 + i * 8] & 0xffl) << 0);
                accumulation = (accumulation << 32) + ((b[4 + i * 8] & 0xffL) << 24) + ((b[5 + i * 8] & 0xffl) << 16) + ((b[6 + i * 8] & 0xffl) << 8) + ((b[7 + i * 8] & 0xffl) << 0);
                res[i] = Double.longBitsToDouble(accumulation);
            }
        } else {
            for (int i = 0; i < size; i++) {
                // Little-endian: the group is read from byte 7 down, so 00 00 00 00 00 00 F0 3F
                // also gives 1.0.
                long accumulation = ((b[7 + i * 8] & 0xffl) << 24) + ((b[6 + i * 8] & 0xffl) << 16) + ((b[5 + i * 8] & 0xffl) << 8) + ((b[4 + i * 8] & 0xffl) << 0);
                accumulation = (accumulation << 32) + ((b[3 + i * 8] & 0xffL) << 24) + ((b[2 + i * 8] & 0xffl) << 16) + ((b[1 + i * 8] & 0xffl) << 8) + ((b[0 + i * 8] & 0xffl) << 0);
                res[i] = Double.longBitsToDouble(accumulation);
            }
        }
        return res;
    }

    /**
     * 将int设备命令位转成ArrayList
     */
    public static ArrayList<Integer> intToBinaryStateList(int i) {
        ArrayList<Integer> arr = new ArrayList<>();
        // Pads with leading zeros to 16 entries, most significant bit first: 5 gives thirteen 0s,
        // then 1, 0, 1. Values wider than 16 bits, including negatives with 32 digits, get no
        // padding and a longer list.
        String state = Integer.toBinaryString(i);
        for (int j = 0; j < 16 - state.length(); j++) {
            arr.add(0);
        }
        for (int k = 0; k < state.length(); k++) {
            String str = state.substring(k, k + 1);
            arr.add(Integer.valueOf(str));
        }
        return arr;
    }

    /**
     * 将低八位数据和高八位数据合成16位数据
     */
    public static int byteToInt(byte b1, byte b2) {
        // b1 is the low byte and b2 the high byte. The low byte is masked with 0xFF so that it does
        // not sign-extend over the high byte.
        return (b1 & 0xFF) | b2 << 8;
    }

    public int getUnsignedByte(byte data) {
        // Masking returns the byte as an unsigned value from 0 to 255.
        return data & 0xFF;
    }

}
