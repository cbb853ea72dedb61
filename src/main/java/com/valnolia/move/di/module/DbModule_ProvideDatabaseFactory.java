/*
 * Hands Dagger the MoveDatabase that DbModule.provideDatabase builds from the Context in
 * contextProvider. get() asks the provider and the module anew on every call and keeps no instance
 * itself. The static provideDatabase turns a null from the module into a NullPointerException with
 * the given message, because the method is not @Nullable.
 */
package com.valnolia.move.di.module;

import android.content.Context;
import com.valnolia.move.data.db.MoveDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDatabaseFactory implements Factory<MoveDatabase> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideDatabaseFactory(DbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoveDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  /**
   * create only stores its arguments; no provider is asked for anything until get() runs.
   */
  public static DbModule_ProvideDatabaseFactory create(DbModule module, Provider<Context> contextProvider) {
    return new DbModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static MoveDatabase provideDatabase(DbModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
