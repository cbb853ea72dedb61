/*
 * Injects a FiltersPresenter into a FilterFragment: injectMembers asks the provider for a
 * presenter once per call and delegates the field write to injectPresenter.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.FiltersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FiltersPresenter> presenterProvider;

  public FilterFragment_MembersInjector(Provider<FiltersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FiltersPresenter> presenterProvider) {
    return new FilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment, so the presenter field must not be private and a later call replaces the
   * earlier value.
   */
  public static void injectPresenter(FilterFragment instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
