/*
 * Gives a FavoritesFragment its FavoritesPresenter by pulling one from the stored provider on
 * every injectMembers call and assigning it through injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.FavoritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites whatever presenter the fragment held; nothing here checks for null or for an
   * earlier injection, and the field must not be private.
   */
  public static void injectPresenter(
      FavoritesFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
