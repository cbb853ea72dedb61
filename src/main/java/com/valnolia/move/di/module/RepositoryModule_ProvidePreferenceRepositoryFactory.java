/*
 * Supplies a PreferenceRepository that RepositoryModule makes from a Context. get() resolves the
 * Context provider and calls the static providePreferenceRepository, which invokes the module and
 * rejects a null result. PreferenceRepository is an input type for the WelcomePresenter and
 * MainRepository factories in this package.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.data.repository.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePreferenceRepositoryFactory implements Factory<PreferenceRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePreferenceRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepository get() {
    return providePreferenceRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidePreferenceRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidePreferenceRepositoryFactory(module, contextProvider);
  }

  public static PreferenceRepository providePreferenceRepository(RepositoryModule instance,
      Context context) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePreferenceRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
