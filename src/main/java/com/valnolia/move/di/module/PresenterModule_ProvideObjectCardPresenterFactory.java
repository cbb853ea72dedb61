/*
 * Supplies ObjectCardPresenter instances from an ObjectCardInteractor, a FavoritesListInteractor,
 * a SearchListInteractor, an ObjectCardNavigator and an AppsFlyerHelper. The constructor or create
 * records the module and five providers. Each get() pulls one value from each provider, in that
 * order, and passes them to the static provideObjectCardPresenter. That method calls
 * PresenterModule.provideObjectCardPresenter and throws NullPointerException if it gets null back,
 * so get() either returns a presenter or throws.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.application.usecase.ObjectCardInteractor;
import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.mvp.presenter.ObjectCardPresenter;
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideObjectCardPresenterFactory implements Factory<ObjectCardPresenter> {
  private final PresenterModule module;

  private final Provider<ObjectCardInteractor> objectCardInteractorProvider;

  private final Provider<FavoritesListInteractor> favoritesListInteractorProvider;

  private final Provider<SearchListInteractor> searchListInteractorProvider;

  private final Provider<ObjectCardNavigator> objectCardNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  /**
   * No argument is checked or resolved here, so building the factory cannot fail on a missing
   * dependency; such failures surface at get().
   */
  public PresenterModule_ProvideObjectCardPresenterFactory(PresenterModule module,
      Provider<ObjectCardInteractor> objectCardInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<ObjectCardNavigator> objectCardNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.objectCardInteractorProvider = objectCardInteractorProvider;
    this.favoritesListInteractorProvider = favoritesListInteractorProvider;
    this.searchListInteractorProvider = searchListInteractorProvider;
    this.objectCardNavigatorProvider = objectCardNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public ObjectCardPresenter get() {
    // Five provider calls happen on each get(). If, for example, searchListInteractorProvider
    // throws, the navigator and helper providers are not asked and the module method is never
    // called.
    return provideObjectCardPresenter(module, objectCardInteractorProvider.get(), favoritesListInteractorProvider.get(), searchListInteractorProvider.get(), objectCardNavigatorProvider.get(), appsFlyerHelperProvider.get());
  }

  public static PresenterModule_ProvideObjectCardPresenterFactory create(PresenterModule module,
      Provider<ObjectCardInteractor> objectCardInteractorProvider,
      Provider<FavoritesListInteractor> favoritesListInteractorProvider,
      Provider<SearchListInteractor> searchListInteractorProvider,
      Provider<ObjectCardNavigator> objectCardNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    // Returns a new factory on every call; code that needs one shared factory must keep the
    // returned instance itself.
    return new PresenterModule_ProvideObjectCardPresenterFactory(module, objectCardInteractorProvider, favoritesListInteractorProvider, searchListInteractorProvider, objectCardNavigatorProvider, appsFlyerHelperProvider);
  }

  public static ObjectCardPresenter provideObjectCardPresenter(PresenterModule instance,
      ObjectCardInteractor objectCardInteractor,
      FavoritesListInteractor favoritesListInteractor,
      SearchListInteractor searchListInteractor, ObjectCardNavigator objectCardNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    // The non-null check turns a null presenter from the module into an immediate failure at
    // injection.
    return Preconditions.checkNotNull(instance.provideObjectCardPresenter(objectCardInteractor, favoritesListInteractor, searchListInteractor, objectCardNavigator, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
