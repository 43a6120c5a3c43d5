/*
 * Supplies OpenDoorActivity with its presenter. The provider given at construction is kept, and
 * each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector, which stores it as the activity's presenter.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.OpenDoorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenDoorActivity_MembersInjector
    implements MembersInjector<OpenDoorActivity> {
  private final Provider<OpenDoorPresenter> mPresenterProvider;

  public OpenDoorActivity_MembersInjector(Provider<OpenDoorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenDoorActivity> create(
      Provider<OpenDoorPresenter> mPresenterProvider) {
    return new OpenDoorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenDoorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
