/*
 * Declares the view and model contracts. The view hands out two path strings and accepts a next
 * value and an open-door request. The model returns a FaceInfo Observable built from an image, a
 * device id and a phone.
 */
package com.oblevik.plc.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.oblevik.plc.mvp.model.entity.FaceInfo;

import io.reactivex.Observable;

public interface FaceContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        String path();

        String oldPath();

        void setNext(String next);

        void openDoor();
    }

    //model层定义接口, 外部只需关心model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The result arrives asynchronously as an Observable, so callers must subscribe before any
         * request is made.
         */
        Observable<FaceInfo> getFaceInfo(String image, String deviceId, String phone);
    }
}
