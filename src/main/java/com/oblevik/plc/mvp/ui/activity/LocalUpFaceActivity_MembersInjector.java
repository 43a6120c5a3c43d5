/*
 * Fills the presenter field of LocalUpFaceActivity. Each injectMembers call asks
 * mPresenterProvider for a presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the base activity; create and
 * the constructor only store the provider for later calls.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.LocalUpFacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalUpFaceActivity_MembersInjector implements MembersInjector<LocalUpFaceActivity> {
  private final Provider<LocalUpFacePresenter> mPresenterProvider;

  public LocalUpFaceActivity_MembersInjector(Provider<LocalUpFacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalUpFaceActivity> create(
      Provider<LocalUpFacePresenter> mPresenterProvider) {
    return new LocalUpFaceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalUpFaceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
