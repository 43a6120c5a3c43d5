/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry here serves: reports a stream's error. */
package me.jessyan.rxerrorhandler.core;

import timber.log.Timber;

public class RxErrorHandler {
    public void handleError(Throwable throwable) {
        Timber.e(throwable, "Request failed");
    }
}
