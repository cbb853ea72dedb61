/*
 * Builds MapNavigator from NavigationModule.provideMapNavigator, feeding it a MainNavigator. The
 * factory holds the module plus a provider for MainNavigator; each get() first resolves a
 * MainNavigator from that provider and then calls the module, so MapNavigator creation depends on
 * MainNavigator being resolvable.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.navigation.navigator.MainNavigator;
import com.valnolia.move.ui.navigation.navigator.MapNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideMapNavigatorFactory implements Factory<MapNavigator> {
  private final NavigationModule module;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public NavigationModule_ProvideMapNavigatorFactory(
      NavigationModule module, Provider<MainNavigator> mainNavigatorProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public MapNavigator get() {
    // The MainNavigator provider is read on every call, not at construction, so whether the same
    // MainNavigator is reused is up to that provider.
    return provideMapNavigator(module, mainNavigatorProvider.get());
  }

  public static NavigationModule_ProvideMapNavigatorFactory create(
      NavigationModule module, Provider<MainNavigator> mainNavigatorProvider) {
    return new NavigationModule_ProvideMapNavigatorFactory(module, mainNavigatorProvider);
  }

  public static MapNavigator provideMapNavigator(
      NavigationModule instance, MainNavigator mainNavigator) {
    return Preconditions.checkNotNull(instance.provideMapNavigator(mainNavigator), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
