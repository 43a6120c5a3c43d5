/*
 * Dagger graph wiring StateActivity from StateModule and the AppComponent it depends on. The
 * StateContract.View and AppComponent go into the builder, build() produces the component, and
 * inject populates the activity.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.StateModule;
import com.oblevik.plc.mvp.contract.StateContract;
import com.oblevik.plc.mvp.ui.activity.StateActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link StateModule} 中的实例注入到 {@link StateActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = StateModule.class, dependencies = AppComponent.class)
public interface StateComponent {

    void inject(StateActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(StateContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Each call yields a separate graph, and it throws IllegalStateException if a required
         * builder input is missing.
         */
        StateComponent build();
    }
}
