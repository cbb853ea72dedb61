/*
 * Hands Dagger a FavoritesDao. get() first resolves the MoveDatabase through databaseProvider,
 * then passes it to DbModule.provideFavoritesDao, and keeps nothing between calls.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.db.MoveDatabase;
import com.valnolia.move.data.db.dao.FavoritesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideFavoritesDaoFactory implements Factory<FavoritesDao> {
  private final DbModule module;

  private final Provider<MoveDatabase> databaseProvider;

  public DbModule_ProvideFavoritesDaoFactory(DbModule module, Provider<MoveDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoritesDao get() {
    return provideFavoritesDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideFavoritesDaoFactory create(DbModule module, Provider<MoveDatabase> databaseProvider) {
    return new DbModule_ProvideFavoritesDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance. A null from the module
   * fails here with a NullPointerException instead of entering the graph.
   */
  public static FavoritesDao provideFavoritesDao(DbModule instance, MoveDatabase database) {
    return Preconditions.checkNotNull(instance.provideFavoritesDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
