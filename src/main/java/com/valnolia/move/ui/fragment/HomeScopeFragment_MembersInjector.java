/*
 * Hands a HomeScopeFragment its HomeScopePresenter: the constructor only stores the provider, and
 * each injectMembers call fetches one presenter and writes it via injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.HomeScopePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScopeFragment_MembersInjector implements MembersInjector<HomeScopeFragment> {
  private final Provider<HomeScopePresenter> presenterProvider;

  public HomeScopeFragment_MembersInjector(Provider<HomeScopePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeScopeFragment> create(
      Provider<HomeScopePresenter> presenterProvider) {
    return new HomeScopeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeScopeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field as given, null included; the field has to stay visible to this package.
   */
  public static void injectPresenter(HomeScopeFragment instance, HomeScopePresenter presenter) {
    instance.presenter = presenter;
  }
}
