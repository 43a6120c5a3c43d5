/*
 * Fills the Gson and Application fields of an already built LocalUpLoginModel. injectMembers pulls
 * one value from each stored provider and passes it to the matching static setter.
 * LocalUpLoginModel_Factory calls the same static setters directly right after it constructs the
 * model. The setters assign whatever they receive to the package-visible fields, so a null value
 * leaves the field null.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalUpLoginModel_MembersInjector implements MembersInjector<LocalUpLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalUpLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocalUpLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocalUpLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LocalUpLoginModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LocalUpLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocalUpLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
