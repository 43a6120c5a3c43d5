/*
 * Fills the presenter field of LocalUpLoginActivity. Each injectMembers call asks
 * mPresenterProvider for a presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the base activity; create and
 * the constructor only store the provider for later calls.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.LocalUpLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalUpLoginActivity_MembersInjector implements MembersInjector<LocalUpLoginActivity> {
  private final Provider<LocalUpLoginPresenter> mPresenterProvider;

  public LocalUpLoginActivity_MembersInjector(Provider<LocalUpLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalUpLoginActivity> create(
      Provider<LocalUpLoginPresenter> mPresenterProvider) {
    return new LocalUpLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalUpLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
