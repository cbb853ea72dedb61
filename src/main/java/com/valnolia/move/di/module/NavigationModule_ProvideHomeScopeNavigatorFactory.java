/*
 * Provides HomeScopeNavigator on demand by delegating to
 * NavigationModule.provideHomeScopeNavigator. No result is cached here, so each get() asks the
 * module again, and any reuse of one instance is up to the module method.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideHomeScopeNavigatorFactory 
    implements Factory<HomeScopeNavigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideHomeScopeNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public HomeScopeNavigator get() {
    return provideHomeScopeNavigator(module);
  }

  public static NavigationModule_ProvideHomeScopeNavigatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvideHomeScopeNavigatorFactory(module);
  }

  /**
   * Returning null from the module method throws NullPointerException instead of handing null to
   * callers.
   */
  public static HomeScopeNavigator provideHomeScopeNavigator(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeScopeNavigator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
