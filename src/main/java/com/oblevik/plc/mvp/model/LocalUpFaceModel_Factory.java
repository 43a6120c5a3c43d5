/*
 * Produces LocalUpFaceModel objects by calling the constructor with a repository manager. It then
 * sets mGson and mApplication via LocalUpFaceModel_MembersInjector's static setters. The providers
 * are stored once and each is queried again whenever get is called.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUpFaceModel_Factory implements Factory<LocalUpFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalUpFaceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The setters can only run on a finished object. So during the constructor and BaseModel's
   * constructor both fields are null, and they are filled before the instance reaches the caller.
   */
  @Override
  public LocalUpFaceModel get() {
    LocalUpFaceModel instance = new LocalUpFaceModel(repositoryManagerProvider.get());
    LocalUpFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocalUpFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocalUpFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocalUpFaceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor alone. The result keeps mGson and mApplication null until it is injected
   * separately, for example through LocalUpFaceModel_MembersInjector.
   */
  public static LocalUpFaceModel newInstance(IRepositoryManager repositoryManager) {
    return new LocalUpFaceModel(repositoryManager);
  }
}
