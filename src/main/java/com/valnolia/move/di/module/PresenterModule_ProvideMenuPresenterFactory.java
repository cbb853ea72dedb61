/*
 * Supplies MenuPresenter instances from a MainNavigator, a HomeScopeNavigator and an
 * AppsFlyerHelper, taking no interactors. Each get() resolves the three stored providers in that
 * order and passes them with the module to the static provideMenuPresenter, which forwards to
 * PresenterModule.provideMenuPresenter and rejects null.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.application.helpers.AppsFlyerHelper;
import com.valnolia.move.mvp.presenter.MenuPresenter;
import com.valnolia.move.ui.navigation.navigator.HomeScopeNavigator;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMenuPresenterFactory implements Factory<MenuPresenter> {
  private final PresenterModule module;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<HomeScopeNavigator> homeScopeNavigatorProvider;

  private final Provider<AppsFlyerHelper> appsFlyerHelperProvider;

  /**
   * Keeps the module and the three providers as given; a null here only shows up later as a
   * NullPointerException inside get().
   */
  public PresenterModule_ProvideMenuPresenterFactory(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<HomeScopeNavigator> homeScopeNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.homeScopeNavigatorProvider = homeScopeNavigatorProvider;
    this.appsFlyerHelperProvider = appsFlyerHelperProvider;
  }

  @Override
  public MenuPresenter get() {
    // Providers are resolved on every call, so the presenter and both navigators may differ
    // between calls, depending on how each provider is scoped.
    return provideMenuPresenter(module, mainNavigatorProvider.get(), homeScopeNavigatorProvider.get(), appsFlyerHelperProvider.get());
  }

  public static PresenterModule_ProvideMenuPresenterFactory create(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<HomeScopeNavigator> homeScopeNavigatorProvider,
      Provider<AppsFlyerHelper> appsFlyerHelperProvider) {
    return new PresenterModule_ProvideMenuPresenterFactory(module, mainNavigatorProvider, homeScopeNavigatorProvider, appsFlyerHelperProvider);
  }

  public static MenuPresenter provideMenuPresenter(PresenterModule instance,
      MainNavigator mainNavigator, HomeScopeNavigator homeScopeNavigator,
      AppsFlyerHelper appsFlyerHelper) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMenuPresenter(mainNavigator, homeScopeNavigator, appsFlyerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
