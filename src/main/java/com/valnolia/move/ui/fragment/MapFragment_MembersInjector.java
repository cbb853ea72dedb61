/*
 * Supplies a MapFragment with a MapPresenter: injectMembers fetches one from the stored provider
 * per call and passes it to injectPresenter for the field write.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.MapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> presenterProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> presenterProvider) {
    return new MapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites the presenter field unconditionally, accepting null, and needs the field to be
   * non-private.
   */
  public static void injectPresenter(MapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }
}
