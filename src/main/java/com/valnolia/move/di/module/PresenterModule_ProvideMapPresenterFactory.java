/*
 * Supplies MapPresenter instances built from a MapNavigator, MapInteractor, SearchListInteractor,
 * FilterInteractor and AppsFlyerHelper. The factory keeps the module and one provider per
 * dependency. Each get() resolves them in that order and passes them to the static
 * provideMapPresenter, which delegates to PresenterModule.provideMapPresenter and throws on a null
 * result. The static method can also be called directly with ready objects, skipping the
 * providers.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.MapPresenter;
import com.valnolia.move.ui.navigation.navigator.MapNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMapPresenterFactory implements Factory<MapPresenter> {
  private final PresenterModule module;

  private final Provider<MapNavigator> mapNavigatorProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  /**
   * Stores the module and the five providers unchecked; nothing is resolved until get().
   */
  public PresenterModule_ProvideMapPresenterFactory(PresenterModule module,
      Provider<MapNavigator> mapNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.filterInteractorProvider = filterInteractorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public MapPresenter get() {
    // Each call asks all five providers afresh, from the navigator to the helper, so no presenter
    // is kept here; an exception from any provider stops the call before the module method runs.
    return provideMapPresenter(module, mapNavigatorProvider.get(), mapInteractorProvider.get(), searchListInteractorProvider.get(), filterInteractorProvider.get(), appsFlyerHelperProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, returning a new instance each time.
   */
  public static PresenterModule_ProvideMapPresenterFactory create(PresenterModule module,
      Provider<MapNavigator> mapNavigatorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideMapPresenterFactory(module, mapNavigatorProvider, mapInteractorProvider, searchListInteractorProvider, filterInteractorProvider, appsFlyerHelperProvider);
  }

  public static MapPresenter provideMapPresenter(PresenterModule instance,
      MapNavigator mapNavigator, MapInteractor mapInteractor,
      SearchListInteractor searchListInteractor, FilterInteractor filterInteractor,
      AppsFlyerHelper appsFlyerHelper) {
    // Returns the module's presenter unchanged, or throws NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(instance.provideMapPresenter(mapNavigator, mapInteractor, searchListInteractor, filterInteractor, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
