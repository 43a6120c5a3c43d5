/*
 * Assigns mGson and mApplication on an existing LocalHomeModel. injectMembers fetches one value
 * per provider and passes it to the static setters. LocalHomeModel_Factory uses those setters
 * directly after it constructs the model.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalHomeModel_MembersInjector implements MembersInjector<LocalHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalHomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocalHomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocalHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application. Both providers are consulted on every call, so sharing
   * across instances depends only on what the providers return.
   */
  @Override
  public void injectMembers(LocalHomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment; passing null simply leaves the field null.
   */
  public static void injectMGson(LocalHomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocalHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
