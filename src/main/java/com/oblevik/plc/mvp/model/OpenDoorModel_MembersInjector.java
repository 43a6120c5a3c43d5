/*
 * Fills the Gson and Application fields of an OpenDoorModel that has already been constructed.
 * injectMembers draws one value from each stored provider and passes it to the matching static
 * setter; OpenDoorModel_Factory uses the same setters directly after constructing the model. Each
 * setter stores its argument in the package-visible field as given, so a null argument leaves that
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
public final class OpenDoorModel_MembersInjector implements MembersInjector<OpenDoorModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenDoorModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OpenDoorModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OpenDoorModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OpenDoorModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OpenDoorModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OpenDoorModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
