/*
 * Builds a MapRouteHelper from a Context and a LocationHelper, the latter being the type
 * UseCaseModule_ProvideLocationHelperFactory yields. It resolves both providers on each get() and
 * calls UseCaseModule.provideMapRouteHelper. A null from the module raises a NullPointerException
 * carrying the message below.
 */
package com.valnolia.move.di.module;

import android.content.Context;

import com.valnolia.move.application.helpers.LocationHelper;
import com.valnolia.move.application.map.MapRouteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMapRouteHelperFactory implements Factory<MapRouteHelper> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public UseCaseModule_ProvideMapRouteHelperFactory(UseCaseModule module,
      Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public MapRouteHelper get() {
    // The Context is resolved before the LocationHelper. Neither value is stored, so two calls may
    // receive different instances if the providers hand out new ones.
    return provideMapRouteHelper(module, contextProvider.get(), locationHelperProvider.get());
  }

  public static UseCaseModule_ProvideMapRouteHelperFactory create(UseCaseModule module,
      Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    return new UseCaseModule_ProvideMapRouteHelperFactory(module, contextProvider, locationHelperProvider);
  }

  public static MapRouteHelper provideMapRouteHelper(UseCaseModule instance, Context context,
      LocationHelper locationHelper) {
    return Preconditions.checkNotNull(instance.provideMapRouteHelper(context, locationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
