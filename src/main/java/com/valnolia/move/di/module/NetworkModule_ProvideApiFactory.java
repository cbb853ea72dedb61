/*
 * Produces the network Api by passing an Android Context to NetworkModule.provideApi. The Context
 * comes from a provider resolved on each get(), so the factory keeps only the provider, and every
 * call runs the module method again.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.data.network.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideApiFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Api get() {
    return provideApi(module, contextProvider.get());
  }

  public static NetworkModule_ProvideApiFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideApiFactory(module, contextProvider);
  }

  /**
   * Rejects a null Api with a NullPointerException carrying the message below.
   */
  public static Api provideApi(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideApi(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
