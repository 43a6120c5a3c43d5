/*
 * Creates LocalStateModel objects: first the constructor with a repository manager, then
 * LocalStateModel_MembersInjector's static setters for mGson and mApplication. The three providers
 * are kept from creation onward and are queried for new values on each get call.
 */
package com.oblevik.plc.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStateModel_Factory implements Factory<LocalStateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocalStateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order is required, since the fields can only be written to an existing object. As a result
   * they are null during the constructor and BaseModel's constructor, and set before return.
   */
  @Override
  public LocalStateModel get() {
    LocalStateModel instance = new LocalStateModel(repositoryManagerProvider.get());
    LocalStateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocalStateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocalStateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocalStateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, with no field injection. The model it returns has null mGson and
   * mApplication until something injects them, for example LocalStateModel_MembersInjector.
   */
  public static LocalStateModel newInstance(IRepositoryManager repositoryManager) {
    return new LocalStateModel(repositoryManager);
  }
}
