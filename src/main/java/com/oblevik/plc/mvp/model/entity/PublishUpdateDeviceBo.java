/*
 * Carries one device status update: switch and status values for an air conditioner, two fans and
 * a lamp, readings for two gases, humidity and temperature, two smoke statuses, the device id, and
 * a list of door entries. Each private field has a plain getter and setter that store or return
 * the value as it is, with no checks or conversion. Switches are ints, while the lamp, fan and
 * smoke statuses and all readings are Strings, so numeric readings must be turned into text before
 * they are set.
 */
package com.oblevik.plc.mvp.model.entity;

import java.util.List;

public class PublishUpdateDeviceBo {

    /**
     * The air conditioner's status is an int, unlike the String statuses of the fans, lamp and
     * smoke sensors.
     */
    private int airConditionerStatus;
    private int airConditionerSwitch;
    private String fan1Status;
    private int fan1Switch;
    private String fan2Status;
    private int fan2Switch;
    private String gas1;
    private String gas2;
    private String humidity;
    /**
     * The id is not checked. A new instance leaves it and the other Strings null, and each int
     * field starts at 0.
     */
    private String id;
    private String lampStatus;
    private int lampSwitch;
    private String smoke1Status;
    private String smoke2Status;
    private String temperature;

    /**
     * Null until setDoorBoList runs. The getter hands back the stored list itself, so changes made
     * through it show in this object.
     */
    private List<DoorBoListBean> doorBoList;

    public String getLampStatus() {
        return lampStatus;
    }

    public void setLampStatus(String lampStatus) {
        this.lampStatus = lampStatus;
    }

    public int getAirConditionerStatus() {
        return airConditionerStatus;
    }

    public void setAirConditionerStatus(int airConditionerStatus) {
        this.airConditionerStatus = airConditionerStatus;
    }

    public int getAirConditionerSwitch() {
        return airConditionerSwitch;
    }

    public void setAirConditionerSwitch(int airConditionerSwitch) {
        this.airConditionerSwitch = airConditionerSwitch;
    }

    public String getFan1Status() {
        return fan1Status;
    }

    public void setFan1Status(String fan1Status) {
        this.fan1Status = fan1Status;
    }

    public int getFan1Switch() {
        return fan1Switch;
    }

    public void setFan1Switch(int fan1Switch) {
        this.fan1Switch = fan1Switch;
    }

    public String getFan2Status() {
        return fan2Status;
    }

    public void setFan2Status(String fan2Status) {
        this.fan2Status = fan2Status;
    }

    public int getFan2Switch() {
        return fan2Switch;
    }

    public void setFan2Switch(int fan2Switch) {
        this.fan2Switch = fan2Switch;
    }

    public String getGas1() {
        return gas1;
    }

    public void setGas1(String gas1) {
        this.gas1 = gas1;
    }

    public String getGas2() {
        return gas2;
    }

    public void setGas2(String gas2) {
        this.gas2 = gas2;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLampSwitch() {
        return lampSwitch;
    }

    public void setLampSwitch(int lampSwitch) {
        this.lampSwitch = lampSwitch;
    }

    public String getSmoke1Status() {
        return smoke1Status;
    }

    public void setSmoke1Status(String smoke1Status) {
        this.smoke1Status = smoke1Status;
    }

    public String getSmoke2Status() {
        return smoke2Status;
    }

    public void setSmoke2Status(String smoke2Status) {
        this.smoke2Status = smoke2Status;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public List<DoorBoListBean> getDoorBoList() {
        return doorBoList;
    }

    public void setDoorBoList(List<DoorBoListBean> doorBoList) {
        this.doorBoList = doorBoList;
    }

    /**
     * A static nested class, so entries can be built without an outer instance; each entry holds
     * one cabinet's order as text and that door's switch value.
     */
    public static class DoorBoListBean {
        private String cabinetOrder;
        private int doorSwitch;

        public String getCabinetOrder() {
            return cabinetOrder;
        }

        public void setCabinetOrder(String cabinetOrder) {
            this.cabinetOrder = cabinetOrder;
        }

        public int getDoorSwitch() {
            return doorSwitch;
        }

        public void setDoorSwitch(int doorSwitch) {
            this.doorSwitch = doorSwitch;
        }
    }
}
