/*
 * Sets the homeScopeNavigator field of an AboutFragment: each injectMembers call takes one
 * HomeScopeNavigator from the provider and passes it to the static injectHomeScopeNavigator.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<HomeScopeNavigator> homeScopeNavigatorProvider;

  public AboutFragment_MembersInjector(Provider<HomeScopeNavigator> homeScopeNavigatorProvider) {
    this.homeScopeNavigatorProvider = homeScopeNavigatorProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<HomeScopeNavigator> homeScopeNavigatorProvider) {
    return new AboutFragment_MembersInjector(homeScopeNavigatorProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectHomeScopeNavigator(instance, homeScopeNavigatorProvider.get());
  }

  /**
   * Plain field write, usable without a provider; the fragment's field must remain reachable from
   * this package and takes null unchecked.
   */
  public static void injectHomeScopeNavigator(
      AboutFragment instance, HomeScopeNavigator homeScopeNavigator) {
    instance.homeScopeNavigator = homeScopeNavigator;
  }
}
