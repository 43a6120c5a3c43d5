/*
 * Creates LocalAddFaceModel instances for Dagger. get constructs one with a repository manager
 * from its provider, then sets Gson and Application through LocalAddFaceModel_MembersInjector,
 * fetching each value at that moment. create only stores the three providers, and newInstance
 * builds an instance without any field injection.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAddFaceModel_Factory implements Factory<LocalAddFaceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public LocalAddFaceModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Every call yields a new LocalAddFaceModel, with dependencies fetched from the providers on
     * that call.
     */
    @Override
    public LocalAddFaceModel get() {
        // The instance must exist before the field setters can write into it, so construction
        // comes first.
        LocalAddFaceModel instance = new LocalAddFaceModel(repositoryManagerProvider.get());
        LocalAddFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        LocalAddFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static LocalAddFaceModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new LocalAddFaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Only the constructor runs, so both injected fields remain null on the returned object.
     */
    public static LocalAddFaceModel newInstance(IRepositoryManager repositoryManager) {
        return new LocalAddFaceModel(repositoryManager);
    }
}
