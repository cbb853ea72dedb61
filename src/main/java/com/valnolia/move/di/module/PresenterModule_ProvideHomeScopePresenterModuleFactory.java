/*
 * Supplies HomeScopePresenter instances by forwarding a HomeScopeNavigator and a MapInteractor,
 * fetched from the stored providers on each get(), to
 * PresenterModule.provideHomeScopePresenterModule through the static helper, which turns a null
 * result into an exception.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.mvp.presenter.HomeScopePresenter;
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomeScopePresenterModuleFactory implements Factory<HomeScopePresenter> {
  private final PresenterModule module;

  private final Provider<HomeScopeNavigator> homeScopeNavigatorProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  public PresenterModule_ProvideHomeScopePresenterModuleFactory(PresenterModule module,
      Provider<HomeScopeNavigator> homeScopeNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider) {
    this.module = module;
    this.homeScopeNavigatorProvider = homeScopeNavigatorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
  }

  @Override
  public HomeScopePresenter get() {
    // The navigator is fetched before the interactor, and both are requested again on every call,
    // so this factory holds no presenter between calls.
    return provideHomeScopePresenterModule(module, homeScopeNavigatorProvider.get(), mapInteractorProvider.get());
  }

  public static PresenterModule_ProvideHomeScopePresenterModuleFactory create(
      PresenterModule module,
      Provider<HomeScopeNavigator> homeScopeNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider) {
    return new PresenterModule_ProvideHomeScopePresenterModuleFactory(module, homeScopeNavigatorProvider, mapInteractorProvider);
  }

  public static HomeScopePresenter provideHomeScopePresenterModule(PresenterModule instance,
      HomeScopeNavigator homeScopeNavigator, MapInteractor mapInteractor) {
    // Callable without a factory instance by code that already holds the arguments; a null from
    // the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomeScopePresenterModule(homeScopeNavigator, mapInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
