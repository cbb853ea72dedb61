/*
 * Gives a MainActivity its MainActivityPresenter: injectMembers takes one presenter from the
 * stored provider per call and passes it to injectPresenter, which writes the field.
 */
package com.valnolia.move.ui.activity;

import com.valnolia.move.mvp.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no null check; calling it again replaces the earlier presenter, and
   * the field must not be private.
   */
  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
