/*
 * Exposes a Context to the graph. get() takes the App from its provider and hands it to
 * RepositoryModule.provideContext through the static provideContext. The factories here that take
 * a Provider<Context> (for AppsFlyerHelper, FilterRepository and PreferenceRepository) need a
 * Context of this type.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContextFactory implements Factory<Context> {
  private final RepositoryModule module;

  private final Provider<App> appProvider;

  public RepositoryModule_ProvideContextFactory(RepositoryModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static RepositoryModule_ProvideContextFactory create(RepositoryModule module,
      Provider<App> appProvider) {
    return new RepositoryModule_ProvideContextFactory(module, appProvider);
  }

  public static Context provideContext(RepositoryModule instance, App app) {
    // A null Context from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
