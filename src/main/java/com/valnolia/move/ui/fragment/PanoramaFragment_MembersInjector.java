/*
 * Fills the objectCardNavigator field of a PanoramaFragment with a navigator taken from the
 * provider; injectMembers reads the provider once per call and delegates the write to
 * injectObjectCardNavigator.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanoramaFragment_MembersInjector implements MembersInjector<PanoramaFragment> {
  private final Provider<ObjectCardNavigator> objectCardNavigatorProvider;

  public PanoramaFragment_MembersInjector(
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    this.objectCardNavigatorProvider = objectCardNavigatorProvider;
  }

  public static MembersInjector<PanoramaFragment> create(
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    return new PanoramaFragment_MembersInjector(objectCardNavigatorProvider);
  }

  @Override
  public void injectMembers(PanoramaFragment instance) {
    injectObjectCardNavigator(instance, objectCardNavigatorProvider.get());
  }

  /**
   * Usable on its own to set a specific navigator; no null check, a later call overwrites the
   * field, and the field must not be private.
   */
  public static void injectObjectCardNavigator(
      PanoramaFragment instance, ObjectCardNavigator objectCardNavigator) {
    instance.objectCardNavigator = objectCardNavigator;
  }
}
