/*
 * Sets the Gson and Application fields of an OptInfoModel that has already been built.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter, and OptInfoModel_Factory calls those setters itself right after construction. The
 * setters assign their argument to the package-visible field unchanged, so passing null leaves the
 * field null.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptInfoModel_MembersInjector implements MembersInjector<OptInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OptInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OptInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OptInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OptInfoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OptInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OptInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
