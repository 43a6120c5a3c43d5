/* Stand-in for MVPArms (com.jess.arms): ends a stream when the screen that it feeds is destroyed. */
package com.jess.arms.utils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        // A view that is not a BaseActivity passes unbound; MVPArms throws
        // IllegalArgumentException.
        return upstream -> view instanceof BaseActivity
                ? upstream.takeUntil(((BaseActivity<?>) view).destroyEvent)
                : upstream;
    }
}
