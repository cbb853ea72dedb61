/*
 * Fills the injectable fields of a FilterActivity from two providers held since construction.
 * injectMembers first hands the activity and a DispatchingAndroidInjector to the
 * DaggerAppCompatActivity helper, then stores a FilterNavigator in filterNavigator. Each call
 * pulls one value from each provider, so whether instances are shared is decided by the providers,
 * not here.
 */
package com.valnolia.move.ui.activity;

import com.valnolia.move.ui.navigation.navigator.FilterNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FilterNavigator> filterNavigatorProvider;

  public FilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FilterNavigator> filterNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.filterNavigatorProvider = filterNavigatorProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FilterNavigator> filterNavigatorProvider) {
    return new FilterActivity_MembersInjector(androidInjectorProvider, filterNavigatorProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // The inherited injector field is filled before the activity's own field, so superclass
    // members are set first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectFilterNavigator(instance, filterNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so filterNavigator must stay visible to this package; null is
   * stored as given, and a second call replaces the earlier navigator.
   */
  public static void injectFilterNavigator(
      FilterActivity instance, FilterNavigator filterNavigator) {
    instance.filterNavigator = filterNavigator;
  }
}
