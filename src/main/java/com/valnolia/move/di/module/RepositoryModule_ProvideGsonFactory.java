/*
 * Supplies a Gson from RepositoryModule.provideGson. With no dependencies, it holds only the
 * module, and get() forwards to the static provideGson.
 */
package com.valnolia.move.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RepositoryModule_ProvideGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RepositoryModule instance) {
    // A null Gson from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
