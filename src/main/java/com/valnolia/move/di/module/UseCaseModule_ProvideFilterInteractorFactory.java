/*
 * Builds a FilterInteractor on demand by pulling one FilterRepository, one SavedSearchesRepository
 * and one PreferenceRepository from their providers and passing them to
 * UseCaseModule.provideFilterInteractor. The module and the three providers are fixed at
 * construction. get() resolves the providers afresh on each call and keeps no result, so any reuse
 * of instances depends on the providers and the module. A null from the module becomes a
 * NullPointerException rather than being handed on.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.PreferenceRepository;
import com.valnolia.move.data.repository.SavedSearchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideFilterInteractorFactory implements Factory<FilterInteractor> {
  private final UseCaseModule module;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SavedSearchesRepository> savedSearchesRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public UseCaseModule_ProvideFilterInteractorFactory(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SavedSearchesRepository> savedSearchesRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.savedSearchesRepositoryProvider = savedSearchesRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public FilterInteractor get() {
    // Java evaluates the three provider calls left to right, so the filter repository is obtained
    // before the saved-searches and preference repositories. A provider that throws stops the
    // build before the module is reached.
    return provideFilterInteractor(module, filterRepositoryProvider.get(), savedSearchesRepositoryProvider.get(), preferenceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFilterInteractorFactory create(UseCaseModule module,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<SavedSearchesRepository> savedSearchesRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new UseCaseModule_ProvideFilterInteractorFactory(module, filterRepositoryProvider, savedSearchesRepositoryProvider, preferenceRepositoryProvider);
  }

  public static FilterInteractor provideFilterInteractor(UseCaseModule instance,
      FilterRepository filterRepository, SavedSearchesRepository savedSearchesRepository,
      PreferenceRepository preferenceRepository) {
    // Being static, this lets a caller that already holds the repositories skip the providers.
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideFilterInteractor(filterRepository, savedSearchesRepository, preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
