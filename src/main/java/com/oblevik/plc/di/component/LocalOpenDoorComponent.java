/*
 * Dagger component wiring LocalOpenDoorActivity with bindings from LocalOpenDoorModule and the
 * app-level AppComponent. A caller supplies the LocalOpenDoorContract.View and AppComponent,
 * builds, and injects, in that order. Scoped bindings last as long as one built instance.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalOpenDoorModule;
import com.oblevik.plc.mvp.contract.LocalOpenDoorContract;
import com.oblevik.plc.mvp.ui.activity.LocalOpenDoorActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalOpenDoorModule} 中的实例注入到 {@link LocalOpenDoorActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalOpenDoorModule.class, dependencies = AppComponent.class)
public interface LocalOpenDoorComponent {

    void inject(LocalOpenDoorActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this view as an instance, making LocalOpenDoorContract.View injectable for
         * LocalOpenDoorModule providers.
         */
        @BindsInstance
        Builder view(LocalOpenDoorContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalOpenDoorComponent build();
    }
}
