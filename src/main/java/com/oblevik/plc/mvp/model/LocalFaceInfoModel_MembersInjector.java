/*
 * Sets the mGson and mApplication fields on a LocalFaceInfoModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to the two static setters.
 * Code that already holds the values can call those setters directly.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceInfoModel_MembersInjector implements MembersInjector<LocalFaceInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalFaceInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocalFaceInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocalFaceInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application. Both providers are asked again on every call, so two
   * injected instances share objects only if the providers hand back the same ones.
   */
  @Override
  public void injectMembers(LocalFaceInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(LocalFaceInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocalFaceInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
