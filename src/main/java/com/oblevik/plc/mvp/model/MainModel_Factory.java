/*
 * Builds MainModel objects for dependency injection. The factory keeps providers for the
 * repository manager, Gson and Application; each get call asks all three for a value, constructs
 * the model with the repository manager and then sets mGson and mApplication through
 * MainModel_MembersInjector. create bundles providers into a factory.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainModel get() {
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    MainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless a caller sets them
   * afterwards, for example through MainModel_MembersInjector.
   */
  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
