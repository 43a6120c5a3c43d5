/*
 * Gives a LocalHomeActivity its presenter. Each injectMembers call takes a fresh value from the
 * stored Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets it on
 * the activity; create just wraps the constructor.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.LocalHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalHomeActivity_MembersInjector implements MembersInjector<LocalHomeActivity> {
  private final Provider<LocalHomePresenter> mPresenterProvider;

  public LocalHomeActivity_MembersInjector(Provider<LocalHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalHomeActivity> create(
      Provider<LocalHomePresenter> mPresenterProvider) {
    return new LocalHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
