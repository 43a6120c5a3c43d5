/*
 * Dagger component that supplies LocalFaceInfoActivity with objects from LocalFaceInfoModule and
 * from bindings AppComponent exposes. Usage order is builder view, then appComponent, then build,
 * then inject. Any @ActivityScope binding is shared only within one built component.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalFaceInfoModule;
import com.oblevik.plc.mvp.contract.LocalFaceInfoContract;
import com.oblevik.plc.mvp.ui.activity.LocalFaceInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalFaceInfoModule} 中的实例注入到 {@link LocalFaceInfoActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalFaceInfoModule.class, dependencies = AppComponent.class)
public interface LocalFaceInfoComponent {

    void inject(LocalFaceInfoActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Puts the LocalFaceInfoContract.View into the graph so module providers can request it
         * without their own provider method.
         */
        @BindsInstance
        Builder view(LocalFaceInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalFaceInfoComponent build();
    }
}
