/*
 * Dagger component that provides LocalUpFaceActivity with LocalUpFaceModule bindings and whatever
 * AppComponent exposes. The LocalUpFaceContract.View is bound on the builder, the AppComponent is
 * attached, then build() and inject run, in that order.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalUpFaceModule;
import com.oblevik.plc.mvp.contract.LocalUpFaceContract;
import com.oblevik.plc.mvp.ui.activity.LocalUpFaceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalUpFaceModule} 中的实例注入到 {@link LocalUpFaceActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalUpFaceModule.class, dependencies = AppComponent.class)
public interface LocalUpFaceComponent {

    void inject(LocalUpFaceActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalUpFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalUpFaceComponent build();
    }
}
