/*
 * Per-activity Dagger graph for OptInfoActivity that combines OptInfoModule with AppComponent's
 * exposed bindings. The builder needs the OptInfoContract.View and the AppComponent, then build(),
 * then inject, in that order.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.OptInfoModule;
import com.oblevik.plc.mvp.contract.OptInfoContract;
import com.oblevik.plc.mvp.ui.activity.OptInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link OptInfoModule} 中的实例注入到 {@link OptInfoActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = OptInfoModule.class, dependencies = AppComponent.class)
public interface OptInfoComponent {

    void inject(OptInfoActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view instance so OptInfoModule providers can depend on OptInfoContract.View.
         */
        @BindsInstance
        Builder view(OptInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        OptInfoComponent build();
    }
}
