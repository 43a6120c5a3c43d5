package com.oblevik.plc.app.utils;

import com.oblevik.plc.serialportpara.SerialPortUtils;

/**
 * Builds the serial frames sent to the PLC.
 */
public final class SendOpt {
    private SendOpt() {
    }

    /**
     * The command's bytes, given as hex, followed by their Modbus CRC-16, low byte first. For
     * example, "010300140009" gives 01 03 00 14 00 09 C5 C8.
     */
    public static byte[] getSendCmdByte(String hexStr) {
        // An odd trailing hex digit is dropped; a pair that isn't hex throws
        // NumberFormatException.
        int[] cmd = new int[hexStr.length() / 2];
        for (int i = 0; i < cmd.length; i++) {
            cmd[i] = Integer.parseInt(hexStr.substring(2 * i, 2 * i + 2), 16);
        }
        int crc = SerialPortUtils.bulidCrc(cmd);
        // crc >> 8 is the high byte, which goes after the low byte.
        return SerialPortUtils.concatAll(SerialPortUtils.toByteArray(cmd),
                SerialPortUtils.toByteArray(new int[]{crc & 0xFF, crc >> 8}));
    }
}
