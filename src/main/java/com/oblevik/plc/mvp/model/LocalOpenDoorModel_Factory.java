/*
 * Assembles LocalOpenDoorModel objects by constructing them with a repository manager. It then
 * assigns mGson and mApplication via LocalOpenDoorModel_MembersInjector's static setters. The
 * providers are stored when the factory is created and each one is asked again on every get call,
 * so the factory itself keeps no instance.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalOpenDoorModel_Factory implements Factory<LocalOpenDoorModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalOpenDoorModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor completes before either setter runs. That means mGson and mApplication are
   * null throughout construction and are filled just before the instance is returned.
   */
  @Override
  public LocalOpenDoorModel get() {
    LocalOpenDoorModel instance = new LocalOpenDoorModel(repositoryManagerProvider.get());
    LocalOpenDoorModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocalOpenDoorModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocalOpenDoorModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocalOpenDoorModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor. mGson and mApplication remain null on the result unless they are
   * injected later, for example with LocalOpenDoorModel_MembersInjector.
   */
  public static LocalOpenDoorModel newInstance(IRepositoryManager repositoryManager) {
    return new LocalOpenDoorModel(repositoryManager);
  }
}
