/*
 * Creates LocalLoginModel objects by first calling the constructor with a repository manager. It
 * then sets mGson and mApplication through LocalLoginModel_MembersInjector's static methods. The
 * three providers are captured once, and every get call asks each of them for a value again.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalLoginModel_Factory implements Factory<LocalLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The setters run only after the constructor returns. Code in the constructor or in BaseModel
   * therefore sees both fields as null, while callers of get receive them filled.
   */
  @Override
  public LocalLoginModel get() {
    LocalLoginModel instance = new LocalLoginModel(repositoryManagerProvider.get());
    LocalLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocalLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocalLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocalLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely. The returned model has null mGson and mApplication until
   * something injects them, for example LocalLoginModel_MembersInjector.
   */
  public static LocalLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new LocalLoginModel(repositoryManager);
  }
}
