/* Stand-in for MVPArms (com.jess.arms): a part of the app that the Application runs on its creation. */
package com.jess.arms.base.delegate;

import android.app.Application;

public interface AppLifecycles {
    void onCreate(Application application);
}
