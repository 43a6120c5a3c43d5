/*
 * Activity-scoped graph for LocalLoginActivity built from LocalLoginModule plus AppComponent's
 * exposed bindings. The LocalLoginContract.View handed to the builder is bound as an instance, and
 * once built, inject sets the activity's members.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalLoginModule;
import com.oblevik.plc.mvp.contract.LocalLoginContract;
import com.oblevik.plc.mvp.ui.activity.LocalLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalLoginModule} 中的实例注入到 {@link LocalLoginActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalLoginModule.class, dependencies = AppComponent.class)
public interface LocalLoginComponent {

    void inject(LocalLoginActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalLoginComponent build();
    }
}
