/*
 * Assembles LocalHomeActivity's dependencies by combining LocalHomeModule with the AppComponent it
 * depends on. The builder collects the LocalHomeContract.View and the AppComponent; build()
 * creates a fresh graph, and inject populates the activity from it.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalHomeModule;
import com.oblevik.plc.mvp.contract.LocalHomeContract;
import com.oblevik.plc.mvp.ui.activity.LocalHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalHomeModule} 中的实例注入到 {@link LocalHomeActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalHomeModule.class, dependencies = AppComponent.class)
public interface LocalHomeComponent {

    void inject(LocalHomeActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalHomeContract.View view);

        /**
         * Needed because this component lists AppComponent as a dependency, so build() rejects a
         * builder that lacks it.
         */
        Builder appComponent(AppComponent appComponent);

        LocalHomeComponent build();
    }
}
