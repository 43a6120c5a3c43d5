/*
 * Status snapshot made of plain fields: ints for three doors, lighting, the air conditioner and
 * two fans, a matching set of State ints, temperature as a double, humidity as an int, and two
 * smoke and two VOC ints.
 */
package com.oblevik.plc.mvp.model.entity;

public class UpState {
    public int doorOne;
    public int doorTwo;
    public int doorThree;
    public int lighting;
    public int airConditioner;
    public int FanOne;
    public int FanTwo;
    public double temperature;
    public int humidity;

    public int doorOneState;
    public int doorTwoState;
    public int doorThreeState;
    public int lightingState;
    public int airConditionerState;
    public int fanOneState;
    public int fanTwoState;
    public int smokeOne;
    public int smokeTwo;
    public int vocOne;
    public int vocTwo;
}
