/*
 * Checks that SendOpt.getSendCmdByte turns a hex command string into bytes and appends the
 * two-byte Modbus CRC, low byte first, taking hex digits in either letter case.
 */
package com.oblevik.plc.app.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

public class SendOptTest {
    /**
     * Each cast keeps only the low eight bits, so 0xC5 becomes -59; this lets expected frames be
     * written as the unsigned bytes seen on the wire.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void framesCarryTheModbusCrcLowByteFirst() {
        assertArrayEquals(bytes(0x01, 0x03, 0x00, 0x14, 0x00, 0x09, 0xC5, 0xC8),
                SendOpt.getSendCmdByte("010300140009"));
        // The settings screens append lowercase hex (1200 is "04b0").
        assertArrayEquals(bytes(0x01, 0x06, 0x0F, 0xB8, 0x04, 0xB0, 0x09, 0x8F),
                SendOpt.getSendCmdByte("01060FB804b0"));
    }
}
