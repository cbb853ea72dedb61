/*
 * Supplies MainActivityPresenter instances from a PreferenceRepository and a MainNavigator. The
 * constructor keeps the module and both providers, get() resolves the providers, and the static
 * provideMainActivityPresenter calls the module method and refuses a null result.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.repository.PreferenceRepository;
import com.valnolia.move.mvp.presenter.MainActivityPresenter;
import com.valnolia.move.ui.navigation.navigator.MainNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideMainActivityPresenterFactory implements Factory<MainActivityPresenter> {
  private final PresenterModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * Stores the arguments without checking them; a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public PresenterModule_ProvideMainActivityPresenterFactory(PresenterModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  @Override
  public MainActivityPresenter get() {
    return provideMainActivityPresenter(module, preferenceRepositoryProvider.get(), mainNavigatorProvider.get());
  }

  /**
   * Returns a new factory on each call, exactly as the constructor would build it.
   */
  public static PresenterModule_ProvideMainActivityPresenterFactory create(PresenterModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new PresenterModule_ProvideMainActivityPresenterFactory(module, preferenceRepositoryProvider, mainNavigatorProvider);
  }

  public static MainActivityPresenter provideMainActivityPresenter(PresenterModule instance,
      PreferenceRepository preferenceRepository, MainNavigator mainNavigator) {
    // Checked with Dagger's Preconditions, so a null from the module method becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMainActivityPresenter(preferenceRepository, mainNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
