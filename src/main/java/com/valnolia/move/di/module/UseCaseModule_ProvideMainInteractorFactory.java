/*
 * Produces a MainInteractor from a single MainRepository. get() resolves the repository provider,
 * then the static provideMainInteractor asks UseCaseModule to build the interactor and rejects a
 * null result with a NullPointerException.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.MainInteractor;
import com.valnolia.move.data.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMainInteractorFactory implements Factory<MainInteractor> {
  private final UseCaseModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public UseCaseModule_ProvideMainInteractorFactory(UseCaseModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainInteractor get() {
    // Each call re-reads the provider and re-invokes the module method; no instance is kept in
    // this class.
    return provideMainInteractor(module, mainRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideMainInteractorFactory create(UseCaseModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    // Does exactly what the constructor does and adds no checks, so a null module or provider is
    // only noticed when get() dereferences it.
    return new UseCaseModule_ProvideMainInteractorFactory(module, mainRepositoryProvider);
  }

  public static MainInteractor provideMainInteractor(UseCaseModule instance,
      MainRepository mainRepository) {
    return Preconditions.checkNotNull(instance.provideMainInteractor(mainRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
