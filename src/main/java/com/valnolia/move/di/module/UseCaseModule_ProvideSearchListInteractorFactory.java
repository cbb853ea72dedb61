/*
 * Assembles a SearchListInteractor from four repositories: search, map, filter and favorites.
 * get() draws one of each from its provider in that order and passes them to
 * UseCaseModule.provideSearchListInteractor through the static method, which rejects a null return
 * with a NullPointerException carrying a fixed message. All five fields are final and set by the
 * constructor, so the same module and providers serve every call, and no built interactor is kept
 * between calls.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.SearchListInteractor;
import com.valnolia.move.data.repository.FavoritesRepository;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.MapRepository;
import com.valnolia.move.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSearchListInteractorFactory implements Factory<SearchListInteractor> {
  private final UseCaseModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public UseCaseModule_ProvideSearchListInteractorFactory(UseCaseModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SearchListInteractor get() {
    // Arguments are evaluated left to right, so the search repository is obtained first and the
    // favorites repository last. A failure in any provider aborts the call before the module
    // method runs.
    return provideSearchListInteractor(module, searchRepositoryProvider.get(), mapRepositoryProvider.get(), filterRepositoryProvider.get(), favoritesRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSearchListInteractorFactory create(UseCaseModule module,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new UseCaseModule_ProvideSearchListInteractorFactory(module, searchRepositoryProvider, mapRepositoryProvider, filterRepositoryProvider, favoritesRepositoryProvider);
  }

  public static SearchListInteractor provideSearchListInteractor(UseCaseModule instance,
      SearchRepository searchRepository, MapRepository mapRepository,
      FilterRepository filterRepository, FavoritesRepository favoritesRepository) {
    // Parameters mirror the module method's order exactly. Callers of this method never receive
    // null; they get a NullPointerException in its place.
    return Preconditions.checkNotNull(instance.provideSearchListInteractor(searchRepository, mapRepository, filterRepository, favoritesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
