/*
 * Dagger component without modules that injects LinkMqttService purely from what AppComponent
 * exposes; its builder needs only the AppComponent before build().
 */
package com.oblevik.plc.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.oblevik.plc.app.service.LinkMqttService;

import dagger.Component;

@ActivityScope
@Component(  dependencies = AppComponent.class)
public interface IotComponent {

    void inject(LinkMqttService activity);

    @Component.Builder
    interface Builder {


        Builder appComponent(AppComponent appComponent);

        IotComponent build();
    }
}
