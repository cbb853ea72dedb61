/*
 * Constructs FavoritesPresenter through PresenterModule.provideFavoritesPresenter from a
 * favorites-list interactor, a search-list interactor, the main navigator and AppsFlyerHelper. The
 * four inputs are held as providers and resolved together on every get(), in the order of the
 * module method's parameters, then passed to the shared static provideFavoritesPresenter, which
 * refuses a null result. No presenter is cached here.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.FavoritesPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFavoritesPresenterFactory 
    implements Factory<FavoritesPresenter> {
  /**
   * Supplies the provideFavoritesPresenter implementation that builds the presenter.
   */
  private final PresenterModule module;

  /**
   * The favorites interactor comes first here, the reverse of the search-list presenter factory's
   * order; keep get(), create() and the static method agreeing.
   */
  private final Provider<FavoritesListInteractor> favoritesListInteractorProvider;

  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  public PresenterModule_ProvideFavoritesPresenterFactory(
      PresenterModule module,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.favoritesListInteractorProvider = favoritesListInteractorProvider;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Each provider's get() runs once per call, left to right; if one throws, later providers are
    // not queried and no presenter is built.
    return provideFavoritesPresenter(
        module,
        favoritesListInteractorProvider.get(),
        searchListInteractorProvider.get(),
        mainNavigatorProvider.get(),
        appsFlyerHelperProvider.get());
  }

  /**
   * Same parameters and order as the constructor, which it simply calls.
   */
  public static PresenterModule_ProvideFavoritesPresenterFactory create(
      PresenterModule module,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideFavoritesPresenterFactory(
        module,
        favoritesListInteractorProvider,
        searchListInteractorProvider,
        mainNavigatorProvider,
        appsFlyerHelperProvider);
  }

  /**
   * Usable with already-resolved instances; a null from the module throws NullPointerException.
   */
  public static FavoritesPresenter provideFavoritesPresenter(
      PresenterModule instance,
      FavoritesListInteractor favoritesListInteractor,
      SearchListInteractor searchListInteractor,
      MainNavigator mainNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesPresenter(
            favoritesListInteractor,
            searchListInteractor,
            mainNavigator,
            appsFlyerHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
