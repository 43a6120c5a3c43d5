/*
 * Gives a LocalFaceInfoActivity its presenter. The injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity; create is a static
 * factory that does the same as the constructor.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.LocalFaceInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceInfoActivity_MembersInjector implements MembersInjector<LocalFaceInfoActivity> {
  private final Provider<LocalFaceInfoPresenter> mPresenterProvider;

  public LocalFaceInfoActivity_MembersInjector(Provider<LocalFaceInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalFaceInfoActivity> create(
      Provider<LocalFaceInfoPresenter> mPresenterProvider) {
    return new LocalFaceInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalFaceInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
