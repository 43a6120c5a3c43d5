/*
 * Dagger graph that combines HomeModule with AppComponent's exposed bindings to populate
 * HomeActivity. A new component is built per activity, so @ActivityScope bindings from HomeModule
 * live once per build() call rather than app-wide.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.HomeModule;
import com.oblevik.plc.mvp.contract.HomeContract;
import com.oblevik.plc.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link HomeModule} 中的实例注入到 {@link HomeActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {

    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(HomeContract.View view);

        /**
         * Required: build() throws IllegalStateException if this was not called with an
         * AppComponent.
         */
        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
