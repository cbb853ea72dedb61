/*
 * Supplies WelcomePresenter instances by pairing a PresenterModule with providers for a
 * MainNavigator and a PreferenceRepository. get() takes one dependency from each provider and
 * passes them, with the module, to the static provideWelcomePresenter. That method calls the
 * module and rejects a null result. The factory stores no presenter, so each get() call runs the
 * module method again.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.repository.PreferenceRepository;
import com.valnolia.move.mvp.presenter.WelcomePresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final PresenterModule module;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public PresenterModule_ProvideWelcomePresenterFactory(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The navigator is fetched before the preference repository, matching the order of the module
    // method's parameters.
    return provideWelcomePresenter(module, mainNavigatorProvider.get(), preferenceRepositoryProvider.get());
  }

  public static PresenterModule_ProvideWelcomePresenterFactory create(PresenterModule module,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PresenterModule_ProvideWelcomePresenterFactory(module, mainNavigatorProvider, preferenceRepositoryProvider);
  }

  public static WelcomePresenter provideWelcomePresenter(PresenterModule instance,
      MainNavigator mainNavigator, PreferenceRepository preferenceRepository) {
    // A null from the module method becomes a NullPointerException carrying this message, so no
    // null presenter is returned.
    return Preconditions.checkNotNull(instance.provideWelcomePresenter(mainNavigator, preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
