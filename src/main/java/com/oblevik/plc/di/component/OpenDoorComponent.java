/*
 * Dagger component that supplies OpenDoorActivity with objects from OpenDoorModule and the
 * app-level AppComponent. The builder binds the OpenDoorContract.View instance and attaches the
 * AppComponent, and after build(), inject wires the activity.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.OpenDoorModule;
import com.oblevik.plc.mvp.contract.OpenDoorContract;
import com.oblevik.plc.mvp.ui.activity.OpenDoorActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link OpenDoorModule} 中的实例注入到 {@link OpenDoorActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = OpenDoorModule.class, dependencies = AppComponent.class)
public interface OpenDoorComponent {

    void inject(OpenDoorActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(OpenDoorContract.View view);

        Builder appComponent(AppComponent appComponent);

        OpenDoorComponent build();
    }
}
