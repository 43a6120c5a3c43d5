/*
 * Builds LocalAddFaceActivity's dependencies from LocalAddFaceModule and the app-wide
 * AppComponent. The builder takes the LocalAddFaceContract.View as a bound instance and the
 * AppComponent as a dependency. Both must be set before build(), and inject runs after it.
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.di.module.LocalAddFaceModule;
import com.oblevik.plc.mvp.contract.LocalAddFaceContract;
import com.oblevik.plc.mvp.ui.activity.LocalAddFaceActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ================================================
 * {@link Component} 将 {@link LocalAddFaceModule} 中的实例注入到 {@link LocalAddFaceActivity}
 * <p>
 * ================================================
 */
@ActivityScope
@Component(modules = LocalAddFaceModule.class, dependencies = AppComponent.class)
public interface LocalAddFaceComponent {

    void inject(LocalAddFaceActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(LocalAddFaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalAddFaceComponent build();
    }
}
