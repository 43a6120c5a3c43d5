/*
 * Sets LocalAddFaceModel's injected Gson and Application fields. injectMembers reads both
 * providers and passes the values to the static setters. LocalAddFaceModel_Factory calls those
 * setters directly after constructing an instance.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAddFaceModel_MembersInjector implements MembersInjector<LocalAddFaceModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public LocalAddFaceModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<LocalAddFaceModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LocalAddFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Both providers are read during this call, so the fields receive whatever instances the
     * providers return at that moment.
     */
    @Override
    public void injectMembers(LocalAddFaceModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Plain field assignment, allowed because the field is package-private and this class is in
     * the same package.
     */
    public static void injectMGson(LocalAddFaceModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(LocalAddFaceModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
