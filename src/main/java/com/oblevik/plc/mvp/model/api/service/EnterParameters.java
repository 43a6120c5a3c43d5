/*
 * Request parameter names; boardNumber is the query key the Home and Iot APIs send.
 */
package com.oblevik.plc.mvp.model.api.service;

public interface EnterParameters {
    String BOARD_NUMBER = "boardNumber";
    String USER_ID = "userId";
    String DEVICE_ID = "deviceId";
    String IMAGE = "image";
}
