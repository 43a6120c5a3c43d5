/*
 * Builds the object graph for LocalUpLoginActivity from LocalUpLoginModule and the AppComponent it
 * depends on. The builder receives the LocalUpLoginContract.View and AppComponent; after build(),
 * inject fills the activity's members from that graph.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalUpLoginModule;
import com.oblevik.plc.mvp.contract.LocalUpLoginContract;
import com.oblevik.plc.mvp.ui.activity.LocalUpLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalUpLoginModule} 中的实例注入到 {@link LocalUpLoginActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalUpLoginModule.class, dependencies = AppComponent.class)
public interface LocalUpLoginComponent {

    void inject(LocalUpLoginActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the passed LocalUpLoginContract.View itself injectable, and build() rejects a
         * builder where it was never set.
         */
        @BindsInstance
        Builder view(LocalUpLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalUpLoginComponent build();
    }
}
