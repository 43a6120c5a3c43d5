/*
 * Activity-scoped Dagger graph that populates MainActivity from MainModule and the bindings
 * AppComponent exposes. A caller sets the MainContract.View and AppComponent on the builder,
 * builds once, then injects the activity.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.MainModule;
import com.oblevik.plc.mvp.contract.MainContract;
import com.oblevik.plc.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link MainModule} 中的实例注入到 {@link MainActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(MainContract.View view);

        /**
         * Required: only bindings AppComponent exposes reach this graph, and build() fails without
         * it.
         */
        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
