/*
 * Holds the hex request strings for the device at slave address 01. Each six-byte string reads as
 * a Modbus request without its CRC: address byte, function code (01 read coils, 03 read holding
 * registers, 05 write one coil), then a two-byte start address and a two-byte count or value. The
 * four-byte 06 strings stop before the value.
 */
package com.oblevik.plc.serialportpara;

public final class SendCmd {

    /**
     * Reads seven registers from 0x4800, in the six-byte form of the other read strings.
     */
    public static String readSevenStateHex = "010348000007";// 读 烟感、可燃、氧、光、孔、气流
    public static String readSensorStateHex = "010300140009";
    public static String readSensorNumericalValueHex = "010300020008";
    /**
     * Each device has an open and close pair on one coil address, FF00 switching it on and 0000
     * off; the matching read uses function 01 at a separate address.
     */
    public static String openExplosionProofLampHex = "01050000FF00";
    public static String closeExplosionProofLampHex = "010500000000";
    public static String readExplosionProofLampStateHex = "010148000001";
    public static String openExplosionProofFanOneHex = "0105000AFF00";
    public static String closeExplosionProofFanOneHex = "0105000A0000";
    public static String readExplosionProofFanOneStateHex = "0101480A0001";
    public static String openExplosionProofFanTwoHex = "0105000BFF00";
    public static String closeExplosionProofFanTWOHex = "0105000B0000";
    public static String openElectromagneticLockOneHex = "01050007FF00";
    public static String readExplosionProofFanTwoStateHex = "0101480B0001";
    public static String readElectromagneticLockOneStateHex = "010140000001";
    public static String readExplosionProofAirConditionerStateHex = "0101480C0001";
    public static String openExplosionProofAirConditionerHex = "0105000CFF00";
    public static String closeExplosionProofAirConditionerHex = "0105000C0000";
    public static String readElectromagneticLockAggregateStateHex = "010148070003";
    public static String openElectromagneticLockTwoHex = "01050008FF00";
    public static String openElectromagneticLockThreeHex = "01050009FF00";
    /**
     * Function 06 prefixes carry only address, function and register, so the caller must append
     * the two value bytes before sending.
     */
    public static String writeAlarmValueHex = "01060FB2";//可燃气体报警值
    public static String writeAlarmValueHex2 = "01060FB4";//氧气报警值
    public static String writeAlarmValueHex3 = "01060FB6";//一氧化碳报警值
    public static String writeRangeValue = "01060FB8";//量程值
    public static String writeRangeValue2 = "01060FBA";//量程值
    public static String writeRangeValue3 = "01060FBC";//量程值
    public static String writeRangeValue4 = "01060FBE";//量程值
    public static String readThreeState = "01030FB20006";
    public static String readElectromagneticLockTwoStateHex = "010140010001";
    public static String readElectromagneticLockThreeStateHex = "010140020001";
}
