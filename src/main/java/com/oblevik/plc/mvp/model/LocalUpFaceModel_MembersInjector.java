/*
 * Sets mGson and mApplication on an already constructed LocalUpFaceModel. injectMembers pulls one
 * value from each stored provider and routes it through the static setters.
 * LocalUpFaceModel_Factory uses the same setters directly.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalUpFaceModel_MembersInjector implements MembersInjector<LocalUpFaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalUpFaceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocalUpFaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocalUpFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application. Both providers are consulted on every call, so whether
   * instances share objects depends entirely on the providers.
   */
  @Override
  public void injectMembers(LocalUpFaceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * No null check here; passing null leaves the field null.
   */
  public static void injectMGson(LocalUpFaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocalUpFaceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
