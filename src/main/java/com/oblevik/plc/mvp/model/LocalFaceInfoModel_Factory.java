/*
 * Creates LocalFaceInfoModel instances for Dagger. get constructs one with a repository manager
 * from its provider, then assigns Gson and Application through LocalFaceInfoModel_MembersInjector,
 * reading each provider at that point. create only keeps the three providers, and newInstance
 * calls the constructor alone.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalFaceInfoModel_Factory implements Factory<LocalFaceInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public LocalFaceInfoModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * A new LocalFaceInfoModel is produced on each call; nothing here retains earlier instances.
     */
    @Override
    public LocalFaceInfoModel get() {
        // The constructor has to run first because the field setters write into the object it
        // returns.
        LocalFaceInfoModel instance = new LocalFaceInfoModel(repositoryManagerProvider.get());
        LocalFaceInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        LocalFaceInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static LocalFaceInfoModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new LocalFaceInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Performs no field injection, so mGson and mApplication stay null on the returned model.
     */
    public static LocalFaceInfoModel newInstance(IRepositoryManager repositoryManager) {
        return new LocalFaceInfoModel(repositoryManager);
    }
}
