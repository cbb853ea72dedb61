/*
 * Supplies SavedSearchesPresenter instances from a SavedSearchesInteractor, a MainNavigator and an
 * AppsFlyerHelper. Each get() resolves the three stored providers in that order and passes them,
 * with the module, to the static provideSavedSearchesPresenter, which forwards to
 * PresenterModule.provideSavedSearchesPresenter and throws if the result is null.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.application.usecase.SavedSearchesInteractor;
import com.valnolia.move.mvp.presenter.SavedSearchesPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSavedSearchesPresenterFactory implements Factory<SavedSearchesPresenter> {
  private final PresenterModule module;

  private final Provider<SavedSearchesInteractor> savedSearchesInteractorProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  /**
   * Keeps the module and all three providers as given; none is called until get().
   */
  public PresenterModule_ProvideSavedSearchesPresenterFactory(PresenterModule module,
      Provider<SavedSearchesInteractor> savedSearchesInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.savedSearchesInteractorProvider = savedSearchesInteractorProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public SavedSearchesPresenter get() {
    // Every call asks each provider again, so this factory keeps no presenter; an exception from a
    // provider ends the call before the module method runs.
    return provideSavedSearchesPresenter(module, savedSearchesInteractorProvider.get(), mainNavigatorProvider.get(), appsFlyerHelperProvider.get());
  }

  public static PresenterModule_ProvideSavedSearchesPresenterFactory create(PresenterModule module,
      Provider<SavedSearchesInteractor> savedSearchesInteractorProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    // Same as the constructor; returns a fresh factory.
    return new PresenterModule_ProvideSavedSearchesPresenterFactory(module, savedSearchesInteractorProvider, mainNavigatorProvider, appsFlyerHelperProvider);
  }

  public static SavedSearchesPresenter provideSavedSearchesPresenter(PresenterModule instance,
      SavedSearchesInteractor savedSearchesInteractor, MainNavigator mainNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    // A null from the module method raises NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideSavedSearchesPresenter(savedSearchesInteractor, mainNavigator, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
