/*
 * Supplies OptInfoActivity with its presenter. The provider given at construction is kept, and
 * each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector, which stores it on the activity.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.OptInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptInfoActivity_MembersInjector
    implements MembersInjector<OptInfoActivity> {
  private final Provider<OptInfoPresenter> mPresenterProvider;

  public OptInfoActivity_MembersInjector(Provider<OptInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptInfoActivity> create(
      Provider<OptInfoPresenter> mPresenterProvider) {
    return new OptInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
