/*
 * Builds OptInfoModel objects for dependency injection. The constructor stores three providers,
 * and every get call asks each of them for a value, constructs the model with the repository
 * manager, then sets mGson and mApplication through OptInfoModel_MembersInjector. create packs
 * providers into a factory.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInfoModel_Factory implements Factory<OptInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OptInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OptInfoModel get() {
    OptInfoModel instance = new OptInfoModel(repositoryManagerProvider.get());
    OptInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OptInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OptInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OptInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication remain null until something sets
   * them, for example OptInfoModel_MembersInjector.
   */
  public static OptInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new OptInfoModel(repositoryManager);
  }
}
