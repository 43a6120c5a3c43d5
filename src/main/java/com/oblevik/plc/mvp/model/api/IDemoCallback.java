/*
 * Adds nothing of its own; it only gives ILinkKitConnectListener a local interface name.
 */
package com.oblevik.plc.mvp.model.api;

import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;

public interface IDemoCallback extends ILinkKitConnectListener {
}
