/*
 * Exposes NavigationModule.provideMainNavigator as a Factory<MainNavigator>: create() or the
 * constructor binds a module instance, and get() forwards to the static provideMainNavigator,
 * which rejects a null result.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideMainNavigatorFactory implements Factory<MainNavigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideMainNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public MainNavigator get() {
    return provideMainNavigator(module);
  }

  public static NavigationModule_ProvideMainNavigatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvideMainNavigatorFactory(module);
  }

  /**
   * Static so a caller with a module instance can obtain the navigator without building this
   * factory; a null result makes checkNotNull throw.
   */
  public static MainNavigator provideMainNavigator(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideMainNavigator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
