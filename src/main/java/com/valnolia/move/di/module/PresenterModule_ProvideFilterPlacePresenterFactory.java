/*
 * Builds FilterPlacePresenter by passing a FilterInteractor and a FilterNavigator to
 * PresenterModule.provideFilterPlacePresenter. Both come from providers read on each get(),
 * interactor first, so the presenter is produced only after both resolve; the static
 * provideFilterPlacePresenter performs the same null-checked call for callers holding instances.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.usecase.FilterInteractor;
import com.valnolia.move.mvp.presenter.FilterPlacePresenter;
import com.valnolia.move.ui.navigation.navigator.FilterNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideFilterPlacePresenterFactory 
    implements Factory<FilterPlacePresenter> {
  private final PresenterModule module;

  private final Provider<FilterInteractor> filterInteractorProvider;

  /**
   * The navigator is resolved per request, like the interactor, so neither is captured at
   * construction.
   */
  private final Provider<FilterNavigator> filterNavigatorProvider;

  public PresenterModule_ProvideFilterPlacePresenterFactory(
      PresenterModule module,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FilterNavigator> filterNavigatorProvider) {
    this.module = module;
    this.filterInteractorProvider = filterInteractorProvider;
    this.filterNavigatorProvider = filterNavigatorProvider;
  }

  @Override
  public FilterPlacePresenter get() {
    return provideFilterPlacePresenter(
        module, filterInteractorProvider.get(), filterNavigatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order.
   */
  public static PresenterModule_ProvideFilterPlacePresenterFactory create(
      PresenterModule module,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<FilterNavigator> filterNavigatorProvider) {
    return new PresenterModule_ProvideFilterPlacePresenterFactory(
        module, filterInteractorProvider, filterNavigatorProvider);
  }

  public static FilterPlacePresenter provideFilterPlacePresenter(
      PresenterModule instance,
      FilterInteractor filterInteractor,
      FilterNavigator filterNavigator) {
    // A null presenter makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideFilterPlacePresenter(filterInteractor, filterNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
