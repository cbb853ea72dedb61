/*
 * Supplies a ComplainsRepository that RepositoryModule builds from a Gson and an Api, each
 * resolved through its own provider. get() fetches both and forwards them to the static
 * provideComplainsRepository, which calls the module and guards against null.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.ComplainsRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideComplainsRepositoryFactory implements Factory<ComplainsRepository> {
  private final RepositoryModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Api> apiProvider;

  public RepositoryModule_ProvideComplainsRepositoryFactory(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<Api> apiProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ComplainsRepository get() {
    // The Gson is resolved before the Api. Both providers are queried on every call, because this
    // factory stores nothing beyond them and the module.
    return provideComplainsRepository(module, gsonProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProvideComplainsRepositoryFactory create(RepositoryModule module,
      Provider<Gson> gsonProvider, Provider<Api> apiProvider) {
    return new RepositoryModule_ProvideComplainsRepositoryFactory(module, gsonProvider, apiProvider);
  }

  public static ComplainsRepository provideComplainsRepository(RepositoryModule instance, Gson gson,
      Api api) {
    // Throws a NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.provideComplainsRepository(gson, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
