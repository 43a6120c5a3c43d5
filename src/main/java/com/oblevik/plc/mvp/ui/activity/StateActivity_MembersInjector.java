/*
 * Injects StateActivity's presenter. It holds a StatePresenter provider and, on each injectMembers
 * call, takes one presenter from it and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector.
 */
package com.oblevik.plc.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.oblevik.plc.mvp.presenter.StatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateActivity_MembersInjector implements MembersInjector<StateActivity> {
  private final Provider<StatePresenter> mPresenterProvider;

  public StateActivity_MembersInjector(Provider<StatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StateActivity> create(
      Provider<StatePresenter> mPresenterProvider) {
    return new StateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StateActivity instance) {
    // The provider is asked again on every call, so whether two activities share a presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
