/*
 * Creates the ReportDialogPresenter by handing a ComplainsRepository to
 * PresenterModule.provideComplainsPresenter. The repository provider is queried on each get(),
 * just before the module call, and the static provideComplainsPresenter runs the same null-checked
 * call for callers that already hold a repository.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.data.repository.ComplainsRepository;
import com.valnolia.move.mvp.presenter.ReportDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideComplainsPresenterFactory 
    implements Factory<ReportDialogPresenter> {
  private final PresenterModule module;

  /**
   * Kept as a provider so the repository is resolved only when a presenter is requested.
   */
  private final Provider<ComplainsRepository> repositoryProvider;

  public PresenterModule_ProvideComplainsPresenterFactory(
      PresenterModule module, Provider<ComplainsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportDialogPresenter get() {
    return provideComplainsPresenter(module, repositoryProvider.get());
  }

  public static PresenterModule_ProvideComplainsPresenterFactory create(
      PresenterModule module, Provider<ComplainsRepository> repositoryProvider) {
    return new PresenterModule_ProvideComplainsPresenterFactory(module, repositoryProvider);
  }

  public static ReportDialogPresenter provideComplainsPresenter(
      PresenterModule instance, ComplainsRepository repository) {
    // A null presenter throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideComplainsPresenter(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
