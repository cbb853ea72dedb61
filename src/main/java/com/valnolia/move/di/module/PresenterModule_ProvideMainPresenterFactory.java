/*
 * Supplies MainPresenter instances built from eight dependencies: a MainInteractor,
 * FilterInteractor, MapInteractor, SearchListInteractor, FavoritesListInteractor,
 * SavedSearchesInteractor, MainNavigator and AppsFlyerHelper. The module and one provider per
 * dependency are kept from construction. Each get() resolves all eight and hands them, with the
 * module, to the static provideMainPresenter, which calls PresenterModule.provideMainPresenter and
 * throws if it returns null.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.application.usecase.MainInteractor;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.application.usecase.SavedSearchesInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.MainPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final PresenterModule module;

  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<MapInteractor> mapInteractorProvider;

  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<FavoritesListInteractor> favoritesListInteractorProvider;

  private final Provider<SavedSearchesInteractor> savedSearchesInteractorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  /**
   * Every provider has a distinct type argument, so passing them in the wrong order is a compile
   * error rather than a silent mix-up; no null checks are done here.
   */
  public PresenterModule_ProvideMainPresenterFactory(PresenterModule module,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SavedSearchesInteractor> savedSearchesInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.mainInteractorProvider = mainInteractorProvider;
    this.filterInteractorProvider = filterInteractorProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.favoritesListInteractorProvider = favoritesListInteractorProvider;
    this.savedSearchesInteractorProvider = savedSearchesInteractorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public MainPresenter get() {
    // All eight providers are asked in argument order on every call, from mainInteractorProvider
    // to appsFlyerHelperProvider. If any provider throws, the later ones are not asked and the
    // module method is not called. This factory keeps nothing, so any reuse across calls can only
    // come from the providers or the module method.
    return provideMainPresenter(module, mainInteractorProvider.get(), filterInteractorProvider.get(), mapInteractorProvider.get(), searchListInteractorProvider.get(), favoritesListInteractorProvider.get(), savedSearchesInteractorProvider.get(), mainNavigatorProvider.get(), appsFlyerHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; returns a distinct factory on each call.
   */
  public static PresenterModule_ProvideMainPresenterFactory create(PresenterModule module,
      Provider<MainInteractor> mainInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<MapInteractor> mapInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SavedSearchesInteractor> savedSearchesInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideMainPresenterFactory(module, mainInteractorProvider, filterInteractorProvider, mapInteractorProvider, searchListInteractorProvider, favoritesListInteractorProvider, savedSearchesInteractorProvider, mainNavigatorProvider, appsFlyerHelperProvider);
  }

  public static MainPresenter provideMainPresenter(PresenterModule instance,
      MainInteractor mainInteractor, FilterInteractor filterInteractor,
      MapInteractor mapInteractor, SearchListInteractor searchListInteractor,
      FavoritesListInteractor favoritesListInteractor,
      SavedSearchesInteractor savedSearchesInteractor, MainNavigator mainNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    // Preconditions.checkNotNull returns the presenter unchanged when it is non-null and otherwise
    // throws NullPointerException with this message, so a module method that returns null fails at
    // injection time instead of wherever the presenter is first used.
    return Preconditions.checkNotNull(instance.provideMainPresenter(mainInteractor, filterInteractor, mapInteractor, searchListInteractor, favoritesListInteractor, savedSearchesInteractor, mainNavigator, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
