/*
 * Per-activity Dagger graph for LocalFaceActivity, drawing on LocalFaceModule and AppComponent.
 * The LocalFaceContract.View passed to the builder becomes injectable inside the graph, and after
 * build() inject wires the activity.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalFaceModule;
import com.oblevik.plc.mvp.contract.LocalFaceContract;
import com.oblevik.plc.mvp.ui.activity.LocalFaceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalFaceModule} 中的实例注入到 {@link LocalFaceActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalFaceModule.class, dependencies = AppComponent.class)
public interface LocalFaceComponent {

    void inject(LocalFaceActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either the view or the AppComponent was never
         * supplied to the builder.
         */
        LocalFaceComponent build();
    }
}
