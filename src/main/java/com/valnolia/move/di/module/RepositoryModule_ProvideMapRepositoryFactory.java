/*
 * Supplies a MapRepository that RepositoryModule constructs from an Api and a ViewedMapObjectDao.
 * get() resolves both providers and calls the static provideMapRepository, which invokes the
 * module method and throws if it returns null. The factory holds no repository, so every get()
 * call leads to a new module call.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.dao.ViewedMapObjectDao;
import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.MapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ViewedMapObjectDao> viewedMapObjectDaoProvider;

  public RepositoryModule_ProvideMapRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ViewedMapObjectDao> viewedMapObjectDaoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.viewedMapObjectDaoProvider = viewedMapObjectDaoProvider;
  }

  @Override
  public MapRepository get() {
    // The Api provider is queried first, then the ViewedMapObjectDao provider, matching the order
    // of the module method's parameters.
    return provideMapRepository(module, apiProvider.get(), viewedMapObjectDaoProvider.get());
  }

  public static RepositoryModule_ProvideMapRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ViewedMapObjectDao> viewedMapObjectDaoProvider) {
    return new RepositoryModule_ProvideMapRepositoryFactory(module, apiProvider, viewedMapObjectDaoProvider);
  }

  public static MapRepository provideMapRepository(RepositoryModule instance, Api api,
      ViewedMapObjectDao viewedMapObjectDao) {
    // A null MapRepository from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideMapRepository(api, viewedMapObjectDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
