/*
 * Supplies SavedSearchListViewedPresenter instances through
 * PresenterModule.provideRecentlyViewedPresenter, using a SearchListInteractor, a
 * FavoritesListInteractor and a MainNavigator. Each get() resolves the three stored providers and
 * hands the values to the static provideRecentlyViewedPresenter, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.SavedSearchListViewedPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideRecentlyViewedPresenterFactory implements Factory<SavedSearchListViewedPresenter> {
  private final PresenterModule module;

  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<FavoritesListInteractor> favoritesListInteractorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Stores the module and providers without checking them; resolution is deferred to get().
   */
  public PresenterModule_ProvideRecentlyViewedPresenterFactory(PresenterModule module,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.module = module;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.favoritesListInteractorProvider = favoritesListInteractorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public SavedSearchListViewedPresenter get() {
    // Resolves the providers in the order the module method declares its parameters, on every
    // call; nothing is held between calls.
    return provideRecentlyViewedPresenter(module, searchListInteractorProvider.get(), favoritesListInteractorProvider.get(), mainNavigatorProvider.get());
  }

  public static PresenterModule_ProvideRecentlyViewedPresenterFactory create(PresenterModule module,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    // Builds a new factory each time, exactly like the constructor.
    return new PresenterModule_ProvideRecentlyViewedPresenterFactory(module, searchListInteractorProvider, favoritesListInteractorProvider, mainNavigatorProvider);
  }

  public static SavedSearchListViewedPresenter provideRecentlyViewedPresenter(PresenterModule instance,
      SearchListInteractor searchListInteractor,
      FavoritesListInteractor favoritesListInteractor, MainNavigator mainNavigator) {
    // Preconditions.checkNotNull passes a non-null presenter straight through; a null makes the
    // call fail with this message.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedPresenter(searchListInteractor, favoritesListInteractor, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
