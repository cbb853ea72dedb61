/*
 * Supplies ViewedMapObjectDao to Dagger. get() resolves the MoveDatabase through databaseProvider
 * on every call and passes it to DbModule.provideViewedMapObjectDao, holding no instance of either
 * between calls.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.ViewedMapObjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideViewedMapObjectDaoFactory implements Factory<ViewedMapObjectDao> {
  private final DbModule module;

  private final Provider<MoveDatabase> databaseProvider;

  public DbModule_ProvideViewedMapObjectDaoFactory(DbModule module, Provider<MoveDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ViewedMapObjectDao get() {
    return provideViewedMapObjectDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideViewedMapObjectDaoFactory create(DbModule module, Provider<MoveDatabase> databaseProvider) {
    return new DbModule_ProvideViewedMapObjectDaoFactory(module, databaseProvider);
  }

  /**
   * The null check makes a null DAO from the module throw a NullPointerException here, with the
   * message below, instead of being injected.
   */
  public static ViewedMapObjectDao provideViewedMapObjectDao(DbModule instance, MoveDatabase database) {
    return Preconditions.checkNotNull(instance.provideViewedMapObjectDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
