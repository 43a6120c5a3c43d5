/*
 * Command constants: OPEN and CLOSE as 1 and 0, door numbers one to three as Strings, and the
 * property names for switches, alarm values and range values. All are non-final statics, so a
 * reassignment anywhere changes them for every reader.
 */
package com.oblevik.plc.mvp.model.entity;

public final class SendCmdData {
    /**
     * OPEN and CLOSE are ints, whereas ONE, TWO and THREE are Strings, so switch values and door
     * numbers can't be used in place of each other.
     */
    public static int OPEN = 1;
    public static int CLOSE = 0;
    public static String ONE = "1";
    public static String TWO = "2";
    public static String THREE = "3";
    public static String LampSwitch = "LampSwitch";
    public static String AirConditionerSwitch = "AirConditionerSwitch";
    public static String Fan1Switch = "Fan1Switch";
    public static String Fan2Switch = "Fan2Switch";
    public static String DoorSwitch = "DoorSwitch";
    public static String Voc1AlarmValue = "Voc1AlarmValue";
    public static String Voc2AlarmValue = "Voc2AlarmValue";
    public static String Voc1RangeValue = "Voc1RangeValue";
    public static String Voc2RangeValue = "Voc2RangeValue";
    public static String TemperatureAlarmValue = "TemperatureAlarmValue";
    public static String TemperatureRangeValue = "TemperatureRangeValue";
    public static String HumidityRangeValue = "HumidityRangeValue";
}
