/*
 * Creates HomeModel instances for Dagger. get constructs one with a repository manager from its
 * provider, then sets the Gson and Application fields through HomeModel_MembersInjector. create
 * simply stores three providers, and newInstance skips field injection entirely.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public HomeModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * A new HomeModel is built on every call, and each dependency is fetched from its provider at
     * that moment.
     */
    @Override
    public HomeModel get() {
        // The constructor runs first because the field setters need an existing instance to write
        // into.
        HomeModel instance = new HomeModel(repositoryManagerProvider.get());
        HomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that only holds the providers; nothing is fetched until get runs.
     */
    public static HomeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new HomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static HomeModel newInstance(IRepositoryManager repositoryManager) {
        return new HomeModel(repositoryManager);
    }
}
