/*
 * Supplies FilterNavigator to the object graph by calling NavigationModule.provideFilterNavigator
 * on the module instance held since construction. get() and the static provideFilterNavigator run
 * the same null-checked call, so code holding a module can skip the factory object.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.navigation.navigator.FilterNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideFilterNavigatorFactory 
    implements Factory<FilterNavigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideFilterNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public FilterNavigator get() {
    return provideFilterNavigator(module);
  }

  public static NavigationModule_ProvideFilterNavigatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvideFilterNavigatorFactory(module);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static FilterNavigator provideFilterNavigator(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideFilterNavigator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
