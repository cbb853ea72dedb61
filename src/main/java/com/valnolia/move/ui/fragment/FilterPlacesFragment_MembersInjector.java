/*
 * Fills the presenter field of a FilterPlacesFragment with a FilterPlacePresenter; the provider is
 * kept from construction and queried only inside injectMembers, once per call.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.FilterPlacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPlacesFragment_MembersInjector
    implements MembersInjector<FilterPlacesFragment> {
  private final Provider<FilterPlacePresenter> presenterProvider;

  public FilterPlacesFragment_MembersInjector(Provider<FilterPlacePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterPlacesFragment> create(
      Provider<FilterPlacePresenter> presenterProvider) {
    return new FilterPlacesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FilterPlacesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static field write that other code can call directly with a chosen presenter; no null check,
   * and repeated calls overwrite.
   */
  public static void injectPresenter(
      FilterPlacesFragment instance, FilterPlacePresenter presenter) {
    instance.presenter = presenter;
  }
}
