/*
 * Assembles a SearchListPresenter through PresenterModule.provideAdsSearchListPresenter from five
 * dependencies: the search-list, favorites-list and map interactors, the main navigator and
 * AppsFlyerHelper. Each dependency sits behind its own Provider, and every get() resolves all five
 * in that order before calling the module, so a failure in any provider stops the presenter from
 * being built. Nothing is cached, so each get() yields whatever the module method returns for the
 * values the providers give at that moment.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.SearchListPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAdsSearchListPresenterFactory 
    implements Factory<SearchListPresenter> {
  /**
   * Module instance whose provideAdsSearchListPresenter does the actual construction.
   */
  private final PresenterModule module;

  /**
   * Providers are stored rather than their values, so resolution is deferred until get().
   */
  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<FavoritesListInteractor> favoritesListInteractorProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  public PresenterModule_ProvideAdsSearchListPresenterFactory(
      PresenterModule module,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.favoritesListInteractorProvider = favoritesListInteractorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public SearchListPresenter get() {
    // Arguments follow the module method's parameter order; all five types differ, so a swap would
    // not type-check, but keep this order aligned with the static method below.
    return provideAdsSearchListPresenter(
        module,
        searchListInteractorProvider.get(),
        favoritesListInteractorProvider.get(),
        mapInteractorProvider.get(),
        mainNavigatorProvider.get(),
        appsFlyerHelperProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static PresenterModule_ProvideAdsSearchListPresenterFactory create(
      PresenterModule module,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideAdsSearchListPresenterFactory(
        module,
        searchListInteractorProvider,
        favoritesListInteractorProvider,
        mapInteractorProvider,
        mainNavigatorProvider,
        appsFlyerHelperProvider);
  }

  /**
   * Callable directly with already-resolved dependencies; a null presenter from the module throws
   * NullPointerException with the message below.
   */
  public static SearchListPresenter provideAdsSearchListPresenter(
      PresenterModule instance,
      SearchListInteractor searchListInteractor,
      FavoritesListInteractor favoritesListInteractor,
      MapInteractor mapInteractor,
      MainNavigator mainNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    return Preconditions.checkNotNull(
        instance.provideAdsSearchListPresenter(
            searchListInteractor,
            favoritesListInteractor,
            mapInteractor,
            mainNavigator,
            appsFlyerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
