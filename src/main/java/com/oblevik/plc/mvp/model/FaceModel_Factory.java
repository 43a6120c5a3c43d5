/*
 * Creates FaceModel instances for Dagger. get builds one through the constructor with a repository
 * manager, then sets the Gson and Application fields through FaceModel_MembersInjector. Each value
 * is pulled from its Provider at that moment. create only bundles the three providers, and
 * newInstance only calls the constructor.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceModel_Factory implements Factory<FaceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FaceModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Each call builds a new FaceModel; nothing in this factory caches instances.
     */
    @Override
    public FaceModel get() {
        // Fields are set only after construction, since they belong to the object just created.
        FaceModel instance = new FaceModel(repositoryManagerProvider.get());
        FaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FaceModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new FaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs without field injection, so mGson and mApplication stay null until an injector
     * sets them.
     */
    public static FaceModel newInstance(IRepositoryManager repositoryManager) {
        return new FaceModel(repositoryManager);
    }
}
