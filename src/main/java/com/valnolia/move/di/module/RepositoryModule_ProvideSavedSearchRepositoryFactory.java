/*
 * Supplies a SavedSearchesRepository that RepositoryModule builds from a FilterDao alone. get()
 * resolves the FilterDao provider and delegates to the static provideSavedSearchRepository, which
 * calls the module and throws on null. The same FilterDao type also goes into the FilterRepository
 * and MainRepository factories.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.dao.FilterDao;
import com.valnolia.move.data.repository.SavedSearchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSavedSearchRepositoryFactory implements Factory<SavedSearchesRepository> {
  private final RepositoryModule module;

  private final Provider<FilterDao> filterDaoProvider;

  public RepositoryModule_ProvideSavedSearchRepositoryFactory(RepositoryModule module,
      Provider<FilterDao> filterDaoProvider) {
    this.module = module;
    this.filterDaoProvider = filterDaoProvider;
  }

  @Override
  public SavedSearchesRepository get() {
    // The FilterDao provider is asked on every call, since this factory keeps no repository
    // between calls.
    return provideSavedSearchRepository(module, filterDaoProvider.get());
  }

  public static RepositoryModule_ProvideSavedSearchRepositoryFactory create(
      RepositoryModule module, Provider<FilterDao> filterDaoProvider) {
    return new RepositoryModule_ProvideSavedSearchRepositoryFactory(module, filterDaoProvider);
  }

  public static SavedSearchesRepository provideSavedSearchRepository(RepositoryModule instance,
      FilterDao filterDao) {
    // Throws a NullPointerException with this message if the module returns null instead of a
    // repository.
    return Preconditions.checkNotNull(instance.provideSavedSearchRepository(filterDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
