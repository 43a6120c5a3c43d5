/*
 * Assigns mGson and mApplication on an existing LocalStateModel. injectMembers takes one value
 * from each stored provider and hands it to the static setters. LocalStateModel_Factory invokes
 * those setters directly after construction.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalStateModel_MembersInjector implements MembersInjector<LocalStateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalStateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocalStateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocalStateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson comes first, then Application. The providers are asked again every time, so sharing
   * across injected instances depends on them alone.
   */
  @Override
  public void injectMembers(LocalStateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Simple assignment; a null argument leaves the field null.
   */
  public static void injectMGson(LocalStateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocalStateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
