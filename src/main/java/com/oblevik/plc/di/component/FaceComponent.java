/*
 * Activity-scoped Dagger graph for FaceActivity that merges FaceModule bindings with those
 * AppComponent exposes. Callers pass the FaceContract.View and the AppComponent to the builder,
 * call build(), then inject to fill the activity's members.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.FaceModule;
import com.oblevik.plc.mvp.contract.FaceContract;
import com.oblevik.plc.mvp.ui.activity.FaceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link FaceModule} 中的实例注入到 {@link FaceActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = FaceModule.class, dependencies = AppComponent.class)
public interface FaceComponent {

    void inject(FaceActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed view into this graph, so FaceModule bindings can take FaceContract.View
         * directly.
         */
        @BindsInstance
        Builder view(FaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        FaceComponent build();
    }
}
