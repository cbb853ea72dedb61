/*
 * Supplies a FilterRepository that RepositoryModule builds from a Context and a FilterDao. get()
 * resolves the Context and then the DAO from their providers and passes both to the static
 * provideFilterRepository. There the module is called and a null result is rejected.
 * FilterRepository is also one of the input types RepositoryModule_ProvideMainRepositoryFactory
 * takes.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.data.db.dao.FilterDao;
import com.valnolia.move.data.repository.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFilterRepositoryFactory implements Factory<FilterRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FilterDao> filterDaoProvider;

  public RepositoryModule_ProvideFilterRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<FilterDao> filterDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.filterDaoProvider = filterDaoProvider;
  }

  @Override
  public FilterRepository get() {
    return provideFilterRepository(module, contextProvider.get(), filterDaoProvider.get());
  }

  public static RepositoryModule_ProvideFilterRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<FilterDao> filterDaoProvider) {
    return new RepositoryModule_ProvideFilterRepositoryFactory(module, contextProvider, filterDaoProvider);
  }

  public static FilterRepository provideFilterRepository(RepositoryModule instance, Context context,
      FilterDao filterDao) {
    // Throws a NullPointerException with this message if the module hands back null; otherwise it
    // returns the module's object as is.
    return Preconditions.checkNotNull(instance.provideFilterRepository(context, filterDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
