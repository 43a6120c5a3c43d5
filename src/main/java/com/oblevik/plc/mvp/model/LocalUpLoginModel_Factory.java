/*
 * Builds LocalUpLoginModel objects for dependency injection. The constructor stores three
 * providers, and each get call asks every provider for a value, constructs the model with the
 * repository manager, then sets its Gson and Application fields through the static setters of
 * LocalUpLoginModel_MembersInjector. The static create method wraps providers into a factory,
 * while newInstance only runs the constructor and leaves both fields unset.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUpLoginModel_Factory implements Factory<LocalUpLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalUpLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LocalUpLoginModel get() {
    // Construction has to come first because the two setters below write into an existing
    // instance, so the fields are null until those calls run.
    LocalUpLoginModel instance = new LocalUpLoginModel(repositoryManagerProvider.get());
    LocalUpLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocalUpLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocalUpLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocalUpLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LocalUpLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new LocalUpLoginModel(repositoryManager);
  }
}
