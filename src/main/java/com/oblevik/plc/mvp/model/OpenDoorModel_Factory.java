/*
 * Builds OpenDoorModel objects for dependency injection. Three providers are stored by the
 * constructor; every get call asks each of them for a value, builds the model with the repository
 * manager and then fills mGson and mApplication through OpenDoorModel_MembersInjector. create
 * wraps providers into a factory, and newInstance runs the constructor alone.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenDoorModel_Factory implements Factory<OpenDoorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenDoorModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OpenDoorModel get() {
    // The instance has to exist before the setters below can write into it, so until both calls
    // finish its Gson and Application fields are null.
    OpenDoorModel instance = new OpenDoorModel(repositoryManagerProvider.get());
    OpenDoorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OpenDoorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OpenDoorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OpenDoorModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OpenDoorModel newInstance(IRepositoryManager repositoryManager) {
    return new OpenDoorModel(repositoryManager);
  }
}
