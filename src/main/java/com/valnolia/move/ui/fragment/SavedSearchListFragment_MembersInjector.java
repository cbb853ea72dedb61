/*
 * Gives a SavedSearchListFragment a SavedSearchListViewedPresenter: the constructor keeps the
 * provider, and injectMembers fetches one presenter per call and stores it through
 * injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchListFragment_MembersInjector
    implements MembersInjector<SavedSearchListFragment> {
  private final Provider<SavedSearchListViewedPresenter> presenterProvider;

  public SavedSearchListFragment_MembersInjector(
      Provider<SavedSearchListViewedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SavedSearchListFragment> create(
      Provider<SavedSearchListViewedPresenter> presenterProvider) {
    return new SavedSearchListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SavedSearchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly with no check, so null is stored as passed and the field
   * cannot be private.
   */
  public static void injectPresenter(
      SavedSearchListFragment instance, SavedSearchListViewedPresenter presenter) {
    instance.presenter = presenter;
  }
}
