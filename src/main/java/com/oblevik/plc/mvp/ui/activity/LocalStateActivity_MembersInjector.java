/*
 * Gives LocalStateActivity its presenter during Dagger injection. The component creates this
 * injector with a presenter Provider. injectMembers takes a presenter from the Provider and passes
 * it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.LocalStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalStateActivity_MembersInjector
    implements MembersInjector<LocalStateActivity> {
  private final Provider<LocalStatePresenter> mPresenterProvider;

  public LocalStateActivity_MembersInjector(Provider<LocalStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalStateActivity> create(
      Provider<LocalStatePresenter> mPresenterProvider) {
    return new LocalStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalStateActivity instance) {
    // The Provider is queried on each call, so whether repeated injections share one presenter
    // depends on how the Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
