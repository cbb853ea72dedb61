/*
 * Supplies an ObjectCardRepository that RepositoryModule builds from an Api and a Gson. get()
 * takes one of each from the stored providers and passes them to the static
 * provideObjectCardRepository, which calls the module and rejects null. Here the Api comes first,
 * while the ComplainsRepository factory takes the Gson first.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.network.Api;
import com.valnolia.move.data.repository.ObjectCardRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideObjectCardRepositoryFactory implements Factory<ObjectCardRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvideObjectCardRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectCardRepository get() {
    // Both providers are queried on every call; this factory holds no ObjectCardRepository between
    // calls.
    return provideObjectCardRepository(module, apiProvider.get(), gsonProvider.get());
  }

  public static RepositoryModule_ProvideObjectCardRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvideObjectCardRepositoryFactory(module, apiProvider, gsonProvider);
  }

  public static ObjectCardRepository provideObjectCardRepository(RepositoryModule instance, Api api,
      Gson gson) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideObjectCardRepository(api, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
