/*
 * Per-activity Dagger graph that resolves LocalStateActivity's dependencies from LocalStateModule
 * and from AppComponent. The builder takes the LocalStateContract.View and the AppComponent, then
 * build() creates the graph, which inject applies to the activity.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalStateModule;
import com.oblevik.plc.mvp.contract.LocalStateContract;
import com.oblevik.plc.mvp.ui.activity.LocalStateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalStateModule} 中的实例注入到 {@link LocalStateActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalStateModule.class, dependencies = AppComponent.class)
public interface LocalStateComponent {

    void inject(LocalStateActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalStateContract.View view);

        /**
         * Mandatory dependency: omitting it makes build() throw IllegalStateException instead of
         * returning a component.
         */
        Builder appComponent(AppComponent appComponent);

        LocalStateComponent build();
    }
}
