/*
 * Builds StateModel objects for dependency injection. The factory keeps providers for the
 * repository manager, Gson and Application; each get call asks all three for a value, constructs
 * the model with the repository manager and then fills mGson and mApplication through
 * StateModel_MembersInjector. create wraps providers into a factory.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateModel_Factory implements Factory<StateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StateModel get() {
    StateModel instance = new StateModel(repositoryManagerProvider.get());
    StateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication stay null, while upLoad still works since
   * it needs only the repository manager.
   */
  public static StateModel newInstance(IRepositoryManager repositoryManager) {
    return new StateModel(repositoryManager);
  }
}
