/*
 * Supplies a SavedSearchesFragment with a SavedSearchesPresenter, fetched from the provider once
 * on each injectMembers call and written by injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.SavedSearchesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchesFragment_MembersInjector
    implements MembersInjector<SavedSearchesFragment> {
  private final Provider<SavedSearchesPresenter> presenterProvider;

  public SavedSearchesFragment_MembersInjector(Provider<SavedSearchesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavedSearchesFragment> create(
      Provider<SavedSearchesPresenter> presenterProvider) {
    return new SavedSearchesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Unconditional assignment: it replaces any presenter already set and needs the field visible to
   * this package.
   */
  public static void injectPresenter(
      SavedSearchesFragment instance, SavedSearchesPresenter presenter) {
    instance.presenter = presenter;
  }
}
