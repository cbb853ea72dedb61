/*
 * Assembles a MapInteractor from five inputs: a Context, a MapRepository, a FilterRepository, a
 * PreferenceRepository and a LocationHelper, the last being the type that
 * UseCaseModule_ProvideLocationHelperFactory produces. get() resolves all five providers in that
 * order and hands the values to UseCaseModule.provideMapInteractor through the static method,
 * which rejects a null result with a NullPointerException. The six fields are final and set once,
 * so a factory always draws from the same module and providers.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.application.helpers.LocationHelper;
import com.valnolia.move.application.usecase.MapInteractor;
import com.valnolia.move.data.repository.FilterRepository;
import com.valnolia.move.data.repository.MapRepository;
import com.valnolia.move.data.repository.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMapInteractorFactory implements Factory<MapInteractor> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public UseCaseModule_ProvideMapInteractorFactory(UseCaseModule module,
      Provider<Context> contextProvider, Provider<MapRepository> mapRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public MapInteractor get() {
    // Provider calls run left to right, so the Context is fetched first and the LocationHelper
    // last. An exception from any provider leaves the later providers unasked and the module
    // uncalled.
    return provideMapInteractor(module, contextProvider.get(), mapRepositoryProvider.get(), filterRepositoryProvider.get(), preferenceRepositoryProvider.get(), locationHelperProvider.get());
  }

  public static UseCaseModule_ProvideMapInteractorFactory create(UseCaseModule module,
      Provider<Context> contextProvider, Provider<MapRepository> mapRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new UseCaseModule_ProvideMapInteractorFactory(module, contextProvider, mapRepositoryProvider, filterRepositoryProvider, preferenceRepositoryProvider, locationHelperProvider);
  }

  public static MapInteractor provideMapInteractor(UseCaseModule instance, Context context,
      MapRepository mapRepository, FilterRepository filterRepository,
      PreferenceRepository preferenceRepository, LocationHelper locationHelper) {
    // Parameters follow the module method's order. The null check turns a null MapInteractor into
    // a NullPointerException here, instead of at its first use.
    return Preconditions.checkNotNull(instance.provideMapInteractor(context, mapRepository, filterRepository, preferenceRepository, locationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
