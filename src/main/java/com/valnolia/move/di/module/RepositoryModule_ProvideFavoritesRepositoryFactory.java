/*
 * Supplies a FavoritesRepository that RepositoryModule assembles from an Api and a FavoritesDao.
 * Both dependencies arrive through providers held in fields. get() resolves them and calls the
 * static provideFavoritesRepository, which invokes the module method and refuses a null result.
 * FavoritesRepository is also the type UseCaseModule_ProvideFavoritesInteractorFactory takes as an
 * input.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.dao.FavoritesDao;
import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.FavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<FavoritesDao> favoritesDaoProvider;

  public RepositoryModule_ProvideFavoritesRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<FavoritesDao> favoritesDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
  }

  @Override
  public FavoritesRepository get() {
    // The Api is resolved before the FavoritesDao, the same order as the module method's
    // parameters.
    return provideFavoritesRepository(module, apiProvider.get(), favoritesDaoProvider.get());
  }

  public static RepositoryModule_ProvideFavoritesRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<FavoritesDao> favoritesDaoProvider) {
    return new RepositoryModule_ProvideFavoritesRepositoryFactory(module, apiProvider, favoritesDaoProvider);
  }

  public static FavoritesRepository provideFavoritesRepository(RepositoryModule instance, Api api,
      FavoritesDao favoritesDao) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFavoritesRepository(api, favoritesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
