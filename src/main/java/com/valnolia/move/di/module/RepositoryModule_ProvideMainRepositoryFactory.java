/*
 * Supplies a MainRepository that RepositoryModule builds from five inputs: an Api, a
 * ViewedSearchItemDao, a FilterDao, a FilterRepository and a PreferenceRepository. Each input
 * arrives through its own provider field. get() resolves all five and hands them to the static
 * provideMainRepository, which calls the module and rejects null. FilterRepository and
 * PreferenceRepository are types that other factories in this package produce.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.dao.FilterDao;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao;
import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.MainRepository;
import com.valnolia.move.data.repository.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider;

  private final Provider<FilterDao> filterDaoProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The constructor only stores the module and the providers. No provider is queried until get()
   * runs, so building the factory creates no dependency.
   */
  public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider,
      Provider<FilterDao> filterDaoProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.viewedSearchItemDaoProvider = viewedSearchItemDaoProvider;
    this.filterDaoProvider = filterDaoProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public MainRepository get() {
    // Arguments are evaluated left to right, so the providers are queried in this order: Api,
    // ViewedSearchItemDao, FilterDao, FilterRepository, PreferenceRepository. A provider that
    // throws stops the later ones from being asked.
    return provideMainRepository(module, apiProvider.get(), viewedSearchItemDaoProvider.get(), filterDaoProvider.get(), filterRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ViewedSearchItemDao> viewedSearchItemDaoProvider,
      Provider<FilterDao> filterDaoProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(module, apiProvider, viewedSearchItemDaoProvider, filterDaoProvider, filterRepositoryProvider, preferenceRepositoryProvider);
  }

  public static MainRepository provideMainRepository(RepositoryModule instance, Api api,
      ViewedSearchItemDao viewedSearchItemDao, FilterDao filterDao,
      FilterRepository filterRepository, PreferenceRepository preferenceRepository) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideMainRepository(api, viewedSearchItemDao, filterDao, filterRepository, preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
