/*
 * Supplies ViewedSearchItemDao to Dagger. Every get() asks databaseProvider for the MoveDatabase
 * first and then calls DbModule.provideViewedSearchItemDao with it, so the factory keeps no state
 * beyond the module and the provider.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideViewedSearchItemDaoFactory implements Factory<ViewedSearchItemDao> {
  private final DbModule module;

  private final Provider<MoveDatabase> databaseProvider;

  public DbModule_ProvideViewedSearchItemDaoFactory(DbModule module, Provider<MoveDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ViewedSearchItemDao get() {
    return provideViewedSearchItemDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideViewedSearchItemDaoFactory create(DbModule module, Provider<MoveDatabase> databaseProvider) {
    return new DbModule_ProvideViewedSearchItemDaoFactory(module, databaseProvider);
  }

  public static ViewedSearchItemDao provideViewedSearchItemDao(DbModule instance, MoveDatabase database) {
    return Preconditions.checkNotNull(instance.provideViewedSearchItemDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
