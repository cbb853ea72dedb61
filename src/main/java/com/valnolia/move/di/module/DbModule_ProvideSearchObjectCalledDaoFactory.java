/*
 * Supplies SearchObjectCalledDao to Dagger. Each get() first asks databaseProvider for the
 * MoveDatabase and then hands it to DbModule.provideSearchObjectCalledDao, so the database is
 * always resolved before the DAO and neither is stored in this factory.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.SearchObjectCalledDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideSearchObjectCalledDaoFactory implements Factory<SearchObjectCalledDao> {
  private final DbModule module;

  private final Provider<MoveDatabase> databaseProvider;

  public DbModule_ProvideSearchObjectCalledDaoFactory(DbModule module, Provider<MoveDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchObjectCalledDao get() {
    return provideSearchObjectCalledDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideSearchObjectCalledDaoFactory create(DbModule module, Provider<MoveDatabase> databaseProvider) {
    return new DbModule_ProvideSearchObjectCalledDaoFactory(module, databaseProvider);
  }

  /**
   * Callable without a factory instance. A null result from the module method fails at once with a
   * NullPointerException rather than reaching an injection site.
   */
  public static SearchObjectCalledDao provideSearchObjectCalledDao(DbModule instance, MoveDatabase database) {
    return Preconditions.checkNotNull(instance.provideSearchObjectCalledDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
