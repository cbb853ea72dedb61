/*
 * Supplies FiltersPresenter instances to a Dagger object graph by delegating to
 * PresenterModule.provideFilterPresenter. The constructor or create stores the module and four
 * providers. Each get() then pulls a FilterInteractor, FilterNavigator, MapInteractor and
 * AppsFlyerHelper from those providers and passes them, with the module, to the static
 * provideFilterPresenter, which rejects a null result.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.mvp.presenter.FiltersPresenter;
import com.valnolia.move.ui.navigation.navigator.FilterNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFilterPresenterFactory implements Factory<FiltersPresenter> {
  /**
   * The module whose provideFilterPresenter method builds the presenter; it is stored as given
   * with no null check, so a null module fails only on the first get().
   */
  private final PresenterModule module;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<FilterNavigator> filterNavigatorProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  public PresenterModule_ProvideFilterPresenterFactory(PresenterModule module,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FilterNavigator> filterNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.filterInteractorProvider = filterInteractorProvider;
    this.filterNavigatorProvider = filterNavigatorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public FiltersPresenter get() {
    // Providers are asked in parameter order on every call, so no dependency or presenter is
    // cached here; whether two calls share instances depends on how each provider is scoped.
    return provideFilterPresenter(module, filterInteractorProvider.get(), filterNavigatorProvider.get(), mapInteractorProvider.get(), appsFlyerHelperProvider.get());
  }

  public static PresenterModule_ProvideFilterPresenterFactory create(PresenterModule module,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FilterNavigator> filterNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideFilterPresenterFactory(module, filterInteractorProvider, filterNavigatorProvider, mapInteractorProvider, appsFlyerHelperProvider);
  }

  public static FiltersPresenter provideFilterPresenter(PresenterModule instance,
      FilterInteractor filterInteractor, FilterNavigator filterNavigator,
      MapInteractor mapInteractor, AppsFlyerHelper appsFlyerHelper) {
    // Throws a NullPointerException with the message below if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideFilterPresenter(filterInteractor, filterNavigator, mapInteractor, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
