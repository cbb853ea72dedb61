/*
 * Supplies the FilterDao to Dagger in two steps on each get(): the MoveDatabase comes from
 * databaseProvider, then DbModule.provideFilterDao turns it into the DAO. The factory caches
 * neither value.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.FilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideFilterDaoFactory implements Factory<FilterDao> {
  private final DbModule module;

  private final Provider<MoveDatabase> databaseProvider;

  public DbModule_ProvideFilterDaoFactory(DbModule module, Provider<MoveDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FilterDao get() {
    return provideFilterDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideFilterDaoFactory create(DbModule module, Provider<MoveDatabase> databaseProvider) {
    return new DbModule_ProvideFilterDaoFactory(module, databaseProvider);
  }

  /**
   * Wraps the module call in a null check, so a null FilterDao stops here with a
   * NullPointerException carrying the message below.
   */
  public static FilterDao provideFilterDao(DbModule instance, MoveDatabase database) {
    return Preconditions.checkNotNull(instance.provideFilterDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
