/* Stand-in for MVPArms (com.jess.arms): the app component, messages and starting screens. */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the message over the screen in front (a Toast stands in for the Snackbar).
     */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        Context context = appManager.getCurrentActivity();
        Toast.makeText(context != null ? context : appManager.getApplication(), text, Toast.LENGTH_LONG).show();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
