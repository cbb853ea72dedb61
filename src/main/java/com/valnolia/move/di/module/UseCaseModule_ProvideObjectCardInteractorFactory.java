/*
 * Creates an ObjectCardInteractor from an ObjectCardRepository and a MapRouteHelper, the type that
 * UseCaseModule_ProvideMapRouteHelperFactory builds. get() resolves the repository, then the route
 * helper, and hands both to UseCaseModule.provideObjectCardInteractor. A null result becomes a
 * NullPointerException.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.map.MapRouteHelper;
import com.valnolia.move.application.usecase.ObjectCardInteractor;
import com.valnolia.move.data.repository.ObjectCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObjectCardInteractorFactory implements Factory<ObjectCardInteractor> {
  private final UseCaseModule module;

  private final Provider<ObjectCardRepository> objectCardRepositoryProvider;

  private final Provider<MapRouteHelper> mapRouteHelperProvider;

  public UseCaseModule_ProvideObjectCardInteractorFactory(UseCaseModule module,
      Provider<ObjectCardRepository> objectCardRepositoryProvider,
      Provider<MapRouteHelper> mapRouteHelperProvider) {
    this.module = module;
    this.objectCardRepositoryProvider = objectCardRepositoryProvider;
    this.mapRouteHelperProvider = mapRouteHelperProvider;
  }

  @Override
  public ObjectCardInteractor get() {
    // The factory holds no result, so each call resolves both providers and runs the module method
    // again.
    return provideObjectCardInteractor(module, objectCardRepositoryProvider.get(), mapRouteHelperProvider.get());
  }

  public static UseCaseModule_ProvideObjectCardInteractorFactory create(UseCaseModule module,
      Provider<ObjectCardRepository> objectCardRepositoryProvider,
      Provider<MapRouteHelper> mapRouteHelperProvider) {
    return new UseCaseModule_ProvideObjectCardInteractorFactory(module, objectCardRepositoryProvider, mapRouteHelperProvider);
  }

  public static ObjectCardInteractor provideObjectCardInteractor(UseCaseModule instance,
      ObjectCardRepository objectCardRepository, MapRouteHelper mapRouteHelper) {
    // Callers that already hold a repository and a helper can use this directly and still get the
    // same non-null guarantee as get().
    return Preconditions.checkNotNull(instance.provideObjectCardInteractor(objectCardRepository, mapRouteHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
