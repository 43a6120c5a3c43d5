package com.oblevik.plc.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.oblevik.plc.mvp.model.api.Api;

import java.util.List;

/**
 * App configuration named in the manifest: the backend's base URL (Api.APP_DOMAIN, unless the
 * system property "app.domain" names another) and the app's start-up work.
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(System.getProperty("app.domain", Api.APP_DOMAIN));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // This is how AppLifecyclesImpl.onCreate comes to run when the application is created.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
