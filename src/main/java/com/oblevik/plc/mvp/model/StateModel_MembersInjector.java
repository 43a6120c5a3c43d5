/*
 * Assigns the Gson and Application fields of an existing StateModel. injectMembers pulls one value
 * from each stored provider and passes it to the matching static setter, and StateModel_Factory
 * calls those setters directly after construction. Each setter writes its argument as given into
 * the package-visible field, so a null argument leaves the field null.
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
public final class StateModel_MembersInjector implements MembersInjector<StateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
