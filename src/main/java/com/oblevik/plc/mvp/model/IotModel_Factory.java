/*
 * Creates IotModel instances for Dagger. get constructs one with a repository manager, then fills
 * the Gson and Application fields through IotModel_MembersInjector. Each value is taken from its
 * Provider during that call. create wraps the three providers, and newInstance only calls the
 * constructor.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IotModel_Factory implements Factory<IotModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public IotModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Returns a fresh IotModel each time; this factory holds no instance of its own.
     */
    @Override
    public IotModel get() {
        // Construction must come before the field setters, which write into this instance.
        IotModel instance = new IotModel(repositoryManagerProvider.get());
        IotModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        IotModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static IotModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new IotModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication null, since only the constructor runs here.
     */
    public static IotModel newInstance(IRepositoryManager repositoryManager) {
        return new IotModel(repositoryManager);
    }
}
