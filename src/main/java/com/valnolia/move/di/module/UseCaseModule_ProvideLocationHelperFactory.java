/*
 * Supplies a LocationHelper by fetching a Context from its provider on each get() and passing it
 * to UseCaseModule.provideLocationHelper, failing with NullPointerException if the module returns
 * null.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.application.helpers.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  public UseCaseModule_ProvideLocationHelperFactory(UseCaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelper get() {
    // Nothing is cached here, so every call asks the provider for a Context and the module for a
    // helper again.
    return provideLocationHelper(module, contextProvider.get());
  }

  public static UseCaseModule_ProvideLocationHelperFactory create(UseCaseModule module,
      Provider<Context> contextProvider) {
    return new UseCaseModule_ProvideLocationHelperFactory(module, contextProvider);
  }

  /**
   * Usable directly with a Context already in hand; it runs the same null check that get() goes
   * through.
   */
  public static LocationHelper provideLocationHelper(UseCaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
