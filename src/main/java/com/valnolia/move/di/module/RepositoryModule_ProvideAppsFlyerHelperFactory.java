/*
 * Supplies an AppsFlyerHelper by resolving a Context from its provider and passing it to
 * RepositoryModule.provideAppsFlyerHelper. get() delegates to the static provideAppsFlyerHelper,
 * which also serves callers that already hold a Context.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.application.helpers.AppsFlyerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppsFlyerHelperFactory implements Factory<AppsFlyerHelper> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideAppsFlyerHelperFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyerHelper get() {
    return provideAppsFlyerHelper(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideAppsFlyerHelperFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideAppsFlyerHelperFactory(module, contextProvider);
  }

  public static AppsFlyerHelper provideAppsFlyerHelper(RepositoryModule instance, Context context) {
    // If the module returns a null helper, this raises a NullPointerException with the given
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.provideAppsFlyerHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
