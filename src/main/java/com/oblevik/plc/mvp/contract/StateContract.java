/*
 * Pairs a view that receives UpState objects with a model that uploads a data string and returns
 * the resulting Code.
 */
package com.oblevik.plc.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.oblevik.plc.mvp.model.entity.Code;
import com.oblevik.plc.mvp.model.entity.UpState;

import io.reactivex.Observable;

public interface StateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void upData(UpState upState);
    }

    //model层定义接口, 外部只需关心model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The Code comes back as an Observable, so the upload starts only once it is subscribed
         * to.
         */
        Observable<Code> upLoad(String data);
    }
}
