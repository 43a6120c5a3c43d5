/*
 * Device info response: the common code and message, plus a result holding id, name and face
 * fields.
 */
package com.oblevik.plc.mvp.model.entity;

public class DeviceInfo extends Code {

    public Info result;

    public class Info{

        public String id;
        public String deviceName;
        public String faceSerializable;
    }
}
