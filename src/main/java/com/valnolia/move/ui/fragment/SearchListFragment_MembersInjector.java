/*
 * Injects a SearchListPresenter into a SearchListFragment; injectMembers asks the stored provider
 * for one presenter per call and passes it to injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.SearchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchListFragment_MembersInjector
    implements MembersInjector<SearchListFragment> {
  private final Provider<SearchListPresenter> presenterProvider;

  public SearchListFragment_MembersInjector(Provider<SearchListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchListFragment> create(
      Provider<SearchListPresenter> presenterProvider) {
    return new SearchListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check; calling it twice leaves the second presenter in place.
   */
  public static void injectPresenter(
      SearchListFragment instance, SearchListPresenter presenter) {
    instance.presenter = presenter;
  }
}
