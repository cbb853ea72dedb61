/*
 * Injects a MenuPresenter into a MenuFragment; the provider is held from construction and read
 * once per injectMembers call, with injectPresenter doing the assignment.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.MenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no null check; the field must not be private.
   */
  public static void injectPresenter(MenuFragment instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
