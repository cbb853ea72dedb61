/*
 * Supplies a SavedSearchesInteractor built from a FilterRepository and a SavedSearchesRepository.
 * get() fetches both from their providers, filter repository first, and passes them to
 * UseCaseModule.provideSavedSearchInteractor through the static method, which throws
 * NullPointerException when the module returns null. The module and providers are captured once in
 * final fields and reused on every call.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.SavedSearchesInteractor;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.SavedSearchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSavedSearchInteractorFactory implements Factory<SavedSearchesInteractor> {
  private final UseCaseModule module;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SavedSearchesRepository> savedSearchesRepositoryProvider;

  public UseCaseModule_ProvideSavedSearchInteractorFactory(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SavedSearchesRepository> savedSearchesRepositoryProvider) {
    this.module = module;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.savedSearchesRepositoryProvider = savedSearchesRepositoryProvider;
  }

  @Override
  public SavedSearchesInteractor get() {
    // Nothing is memoised here, so whether callers share one interactor depends on the module and
    // the providers, not on this class.
    return provideSavedSearchInteractor(module, filterRepositoryProvider.get(), savedSearchesRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSavedSearchInteractorFactory create(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SavedSearchesRepository> savedSearchesRepositoryProvider) {
    // A thin wrapper over the constructor that does not validate its arguments.
    return new UseCaseModule_ProvideSavedSearchInteractorFactory(module, filterRepositoryProvider, savedSearchesRepositoryProvider);
  }

  public static SavedSearchesInteractor provideSavedSearchInteractor(UseCaseModule instance,
      FilterRepository filterRepository, SavedSearchesRepository savedSearchesRepository) {
    return Preconditions.checkNotNull(instance.provideSavedSearchInteractor(filterRepository, savedSearchesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
