/*
 * Makes ObjectCardNavigator available to Dagger by wrapping
 * NavigationModule.provideObjectCardNavigator; get() and the static provideObjectCardNavigator
 * share one path, and the static form lets a caller with a module instance skip the factory.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideObjectCardNavigatorFactory 
    implements Factory<ObjectCardNavigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideObjectCardNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ObjectCardNavigator get() {
    return provideObjectCardNavigator(module);
  }

  public static NavigationModule_ProvideObjectCardNavigatorFactory create(
      NavigationModule module) {
    return new NavigationModule_ProvideObjectCardNavigatorFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below rather than a
   * null dependency.
   */
  public static ObjectCardNavigator provideObjectCardNavigator(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideObjectCardNavigator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
