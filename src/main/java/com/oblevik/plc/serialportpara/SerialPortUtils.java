/*
 * Drives one serial port. openSerialPort opens the device file at the given path and baud rate,
 * takes its streams and starts a ReadThread that polls every 200 ms and passes each nonempty chunk
 * to the ReceiveListener. Senders write ';'-terminated text with a newline, raw bytes, or frames
 * built from int fields with a CRC-16 appended low byte first plus a trailing 0x40. All of them
 * need the streams from openSerialPort, and closeSerialPort ends the read loop through
 * threadStatus.
 */
package com.oblevik.plc.serialportpara;

import android.content.Context;
import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SerialPortUtils {

    private final String TAG = "SerialPortUtils";
    public boolean serialPortStatus = false; //是否打开串口标志
    /**
     * Inverted run flag shared with ReadThread: false keeps the loop polling and true ends it;
     * volatile so the loop sees writes from another thread.
     */
    public volatile boolean threadStatus; //线程状态，为了安全终止线程
    private String path; //串口路径
    private int baudrate = 0; //波特率

    private int lenght = 0;
    /**
     * May be set before or after opening; while it is null the read loop still consumes incoming
     * bytes and drops them.
     */
    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public SerialPort serialPort = null;
    public InputStream inputStream = null;
    public OutputStream outputStream = null;
    private int index = 1;
    byte[] buffers;
    byte[] bufferDatas;
    /**
     * Holds the last text written by either string sender, including the added ';'.
     */
    public String data_;
    byte[] bufferData = null;
    private int num = 0;
    private String newreciveData = "";
    String reciveData = "";
    public ReceiveListener receiveListener = null;


    public SerialPortUtils(String path, int baudrate) {
        this.path = path;
        this.baudrate = baudrate;
    }

    /**
     * threadStatus is reset to false before the thread starts, so a port can be reopened after
     * closeSerialPort. On IOException no thread starts and the field's current value is returned,
     * null if no earlier open succeeded.
     */
    public SerialPort openSerialPort() {
        try {
            serialPort = new SerialPort(new File(path), baudrate, 0);
            this.serialPortStatus = true;
            threadStatus = false; //线程状态

            inputStream = serialPort.getInputStream();   /*获取串口的输入流*/
            outputStream = serialPort.getOutputStream();  /*获取串口的输出出流*/

            new ReadThread().start();
        } catch (IOException e) {
            Log.e(TAG, "openSerialPort: 打开串口异常：" + e.toString());
            return serialPort;
        }
        Log.d(TAG, "openSerialPort: 打开串口");
        return serialPort;
    }

    /**
     * Streams close before the flags change, so if a close throws, serialPortStatus and
     * threadStatus keep their open values. The loop checks threadStatus only at its top, so one
     * more pass may follow.
     */
    public void closeSerialPort() {
        try {
            inputStream.close();
            outputStream.close();
            serialPortStatus = false;
            threadStatus = true; //线程状态
            serialPort.close();
        } catch (IOException e) {
            Log.e(TAG, "closeSerialPort: 关闭串口异常：" + e.toString());
            return;
        }
        Log.d(TAG, "closeSerialPort: 关闭串口成功");
    }

    /**
     * Appends ';' when missing, so "AB" goes out as "AB;" plus '\n', and an empty string still
     * sends ";\n". Uses the platform default charset. Only IOException is caught, so a null
     * argument or a call before openSerialPort throws to the caller.
     */
    public void sendSerialPort(String sendData) {
        if (!sendData.endsWith(";")) {
            sendData = sendData + ";";
        }
        try {
            byte[] sendBytes = sendData.getBytes();
            data_=new String(sendBytes);
            if (sendBytes.length > 0) {
                outputStream.write(sendBytes);
                outputStream.write('\n');
                outputStream.flush();
                Log.d(TAG, "sendSerialPort: 串口数据发送成功");
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Same framing as sendSerialPort(String), but logs the text first and nothing on success.
     */
    public void sendSerialPortToast(Context context, String sendData) {
        if (!sendData.endsWith(";")) {
            sendData = sendData + ";";
        }
        Log.d(TAG, "sendSerialPort: 发送数据" + sendData);
        try {
            byte[] sendBytes = sendData.getBytes();
            data_=new String(sendBytes);
            if (sendBytes.length > 0) {
                outputStream.write(sendBytes);
                outputStream.write('\n');
                outputStream.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPortToast: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Writes the array unchanged plus '\n', with no ';' and no CRC.
     */
    public void sendSerialPort(byte[] sendBytes) {
        Log.d(TAG, "sendSerialPort: 发送数据" + sendBytes);
        try {
            if (sendBytes.length > 0) {
                outputStream.write(sendBytes);
                outputStream.write('\n');
                outputStream.flush();
                Log.d(TAG, "sendSerialPort: 串口数据发送成功");
            }
        } catch (IOException e) {
            Log.e(TAG, "sendSerialPort: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Builds 13 bytes: id, fun, register low then high byte, six parameters, the CRC of those ten
     * values low byte first, and a final 0x40 outside the CRC. Fields must be 0..255, since
     * toByteArray keeps only the low byte while bulidCrc uses the whole int. Example: reg 0x0FB2
     * is sent as B2 0F.
     */
    public void sendSystemData(int id, int fun, int reg, int param1, int param2,
                         int param3,int param4,int param5,int param6) {
        int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        try {
            int[] s1 = {id, fun, re, r_d, param1, param2, param3,param4,param5,param6};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSystemData: 串口数据发送失败：" + e.toString());
        }
    }
    /**
     * Same layout with one parameter: five data bytes, two CRC bytes and 0x40, eight in all.
     */
    public void sendData(int id, int fun, int reg, int param1) {
       int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        try {
            int[] s1 = {id, fun, re, r_d, param1};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendData: 串口数据发送失败：" + e.toString());
        }
    }
    /**
     * Six data bytes, then CRC low, CRC high and 0x40, nine bytes in all.
     */
    public void sendDataHuoDao(int id, int fun, int reg, int param1,int param2) {
        int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        try {
            int[] s1 = {id, fun, re, r_d, param1,param2};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendDataHuoDao: 串口数据发送失败：" + e.toString());
        }
    }
    /**
     * Like sendDataHuoDao with the second parameter fixed at 1.
     */
    public void sendDataDiaoHuo(int id, int fun, int reg, int param1) {
        int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        int param2=1;
        try {
            int[] s1 = {id, fun, re, r_d, param1,param2};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendDataDiaoHuo: 串口数据发送失败：" + e.toString());
        }
    }
    /**
     * param1 goes out as 16 bits, low byte first: 0x1234 is sent as 34 12. It must fit 16 bits for
     * param3 to stay one byte.
     */
    public void sendDataWoshou(int id, int fun, int reg, int param1) {
        int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        int param2=param1&0xff;
        int param3=param1>>8;
        try {
            int[] s1 = {id, fun, re, r_d, param2,param3};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendDataWoshou: 串口数据发送失败：" + e.toString());
        }
    }
    /**
     * Sends bytes as given, with no newline or CRC; an empty array writes nothing, and a null one
     * raises inside the try and is only logged.
     */
    public void sendIntData(byte[] DATA) {

        try {
            if (DATA.length > 0) {
                outputStream.write(DATA);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendIntData: 串口数据发送失败：" + e.toString());
        }
    }
    public void sendSetData(int id, int fun, int reg, int param1,int param2) {
        int re=reg&0xff; //取低八位
        int r_d=reg>>8;  //取高八位
        try {
            int[] s1 = {id, fun, re, r_d, param1,param2};
            int crc = bulidCrc(s1);
            int[] clcr = {crc & 0xFF, crc >> 8,0x40};
            byte[] d1 = toByteArray(s1);
            byte[] newBuffer = concatAll(d1, toByteArray(clcr));
            if (newBuffer.length > 0) {
                outputStream.write(newBuffer);
                outputStream.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendSetData: 串口数据发送失败：" + e.toString());
        }
    }

    /**
     * Modbus-style CRC-16: start at 0xFFFF, xor each value in, then eight right shifts with xor
     * 0xA001 whenever the bit shifted out was 1, and no final xor. Example: {0x01} gives 0xFFFE,
     * then 0x807E, so senders emit 7E then 80.
     */
    public static int bulidCrc(int[] modbus) {
        int crc = 0xffff;
        for (int i = 0; i < modbus.length; i++) {
            crc = crc ^ modbus[i];
            for (int j = 0; j < 8; j++) {
                int tmp = crc >> 1;
                if ((crc & 0x01) == 1) {
                    crc = tmp ^ 0xA001;
                } else {
                    crc = tmp;
                }
            }
        }
        return crc;
    }

    /**
     * copyOf sizes the result to the summed length and fills its head, then each array is copied
     * at the running offset; lengths 3 and 2 give 5.
     */
    public static byte[] concatAll(byte[] firstArray, byte[]... remainingArrays) {
        byte[] result = null;
        int totalLength = firstArray.length;
        for (byte[] array : remainingArrays) {
            totalLength += array.length;
        }
        result = Arrays.copyOf(firstArray, totalLength);
        int offset = firstArray.length;
        for (byte[] array : remainingArrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }


    /**
     * The cast keeps only the low 8 bits: 0x1FF becomes (byte) 0xFF and 256 becomes 0.
     */
    public static byte[] toByteArray(int[] integerArray) {
        int len = integerArray.length;
        byte[] byteArray = new byte[len];

        for (int i = 0; i < len; i++) {
            byteArray[i] = (byte) integerArray[i];

        }
        return byteArray;
    }

    /**
     * Reads the first two bytes as unsigned little-endian: {0x34, 0x12} gives 0x1234, 4660; needs
     * at least two elements.
     */
    public static int getLength(byte[] bytes){
        return (bytes[0]&0xff) | ((bytes[1]&0xff)<<8) ;
    }

    /**
     * Masks each byte to 0..255, so (byte) 0xFF gives 255, not -1.
     */
    public static int[] toIntArray(byte[] byteArray) {
        int[] inttArray = new int[byteArray.length];
        for (int i = 0; i < byteArray.length; i++) {
            byte b = byteArray[i];
            inttArray[i] = b & 0xFF;
        }
        return inttArray;
    }

    /**
     * Joins decimals without a separator, so {1, 23} and {12, 3} both give "123".
     */
    private String ArrayTransformString(int[] array) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < array.length; i++)
            str.append(array[i]);
        return str + "";
    }


    /**
     * Polls rather than blocks: each pass sleeps 200 ms, reads available() bytes into a new array
     * and hands it over, so listeners may keep it. A zero count skips the callback. The callback
     * runs on this thread, so UI work must be handed off.
     */
    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (!threadStatus) {
                    // An interrupt only ends this sleep early; only threadStatus stops the loop.
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                try {
                    int size = inputStream.available(); //返回从此输入流中可读取的字节数
                    newBuffer=null;
                    byte[] buffer = new byte[size];
                    int rs = inputStream.read(buffer); //从串口缓冲区中读取数据并返回读取的数据长度
                    for(int i=0;i<size;i++){
                        Log.e("qqqqqqqq",""+buffer[i]);
                    }
                    if (rs > 0) {
                        if (receiveListener != null) {
                            bufferData = buffer;
                            receiveListener.dataReceive(bufferData, bufferData.length);
                            bufferData = null;
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "run: 数据读取异常：" + e.toString());
                }
            }
        }
    }

    static byte[] newBuffer;

    /**
     * When one input is null the other is returned itself, not copied; two nulls give an empty
     * array.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        if (bt1 != null && bt2 != null) {
            byte[] bt3 = new byte[bt1.length + bt2.length];
            System.arraycopy(bt1, 0, bt3, 0, bt1.length);
            System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
            return bt3;
        } else {
            return bt1 != null ? bt1 : (bt2 != null ? bt2 : new byte[0]);
        }
    }

    public interface ReceiveListener {
        void dataReceive(byte[] buffer, int size);
    }

    /**
     * Same mask as toIntArray: (byte) 0x80 gives 128.
     */
    public int getUnsignedByte(byte data){
        return data & 0xFF;
    }

}
