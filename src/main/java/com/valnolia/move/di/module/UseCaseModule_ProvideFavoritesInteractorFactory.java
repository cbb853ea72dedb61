/*
 * Supplies a FavoritesListInteractor from UseCaseModule, using a FavoritesRepository and an
 * AppsFlyerHelper. get() resolves both providers and passes them to the static
 * provideFavoritesInteractor, which calls the module and rejects null. Both input types are ones
 * that RepositoryModule factories in this package produce.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.FavoritesListInteractor;
import com.valnolia.move.data.repository.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFavoritesInteractorFactory implements Factory<FavoritesListInteractor> {
  private final UseCaseModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  public UseCaseModule_ProvideFavoritesInteractorFactory(UseCaseModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public FavoritesListInteractor get() {
    // The FavoritesRepository is resolved before the AppsFlyerHelper. This factory caches neither,
    // so each call queries both providers again.
    return provideFavoritesInteractor(module, favoritesRepositoryProvider.get(), appsFlyerHelperProvider.get());
  }

  public static UseCaseModule_ProvideFavoritesInteractorFactory create(UseCaseModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new UseCaseModule_ProvideFavoritesInteractorFactory(module, favoritesRepositoryProvider, appsFlyerHelperProvider);
  }

  public static FavoritesListInteractor provideFavoritesInteractor(UseCaseModule instance,
      FavoritesRepository favoritesRepository, AppsFlyerHelper appsFlyerHelper) {
    // A null interactor from the module becomes a NullPointerException with this message, so null
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.provideFavoritesInteractor(favoritesRepository, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
