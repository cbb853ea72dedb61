/*
 * Builds a SearchRepository from a RepositoryModule and three providers: a ViewedSearchItemDao, a
 * SearchObjectCalledDao and an Api. Dagger calls get(), which resolves each provider once and
 * hands the results to the static provideAdsSearchRepository. That static method can also be
 * called directly with instances already in hand, without the providers. No repository is kept
 * here, so repeated get() calls ask the module each time.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.dao.SearchObjectCalledDao;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao;
import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAdsSearchRepositoryFactory implements Factory<SearchRepository> {
  private final RepositoryModule module;

  private final Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider;

  private final Provider<SearchObjectCalledDao> searchObjectCalledDaoProvider;

  private final Provider<Api> apiProvider;

  public RepositoryModule_ProvideAdsSearchRepositoryFactory(RepositoryModule module,
      Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider,
      Provider<SearchObjectCalledDao> searchObjectCalledDaoProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.viewedSearchItemDaoProvider = viewedSearchItemDaoProvider;
    this.searchObjectCalledDaoProvider = searchObjectCalledDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchRepository get() {
    // Java evaluates arguments left to right, so each provider is asked once per call: the
    // ViewedSearchItemDao first, then the SearchObjectCalledDao, then the Api.
    return provideAdsSearchRepository(module, viewedSearchItemDaoProvider.get(), searchObjectCalledDaoProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProvideAdsSearchRepositoryFactory create(RepositoryModule module,
      Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider,
      Provider<SearchObjectCalledDao> searchObjectCalledDaoProvider, Provider<Api> apiProvider) {
    return new RepositoryModule_ProvideAdsSearchRepositoryFactory(module, viewedSearchItemDaoProvider, searchObjectCalledDaoProvider, apiProvider);
  }

  public static SearchRepository provideAdsSearchRepository(RepositoryModule instance,
      ViewedSearchItemDao viewedSearchItemDao, SearchObjectCalledDao searchObjectCalledDao,
      Api api) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module's
    // provideAdsSearchRepository returns null, so callers never receive a null repository.
    return Preconditions.checkNotNull(instance.provideAdsSearchRepository(viewedSearchItemDao, searchObjectCalledDao, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
