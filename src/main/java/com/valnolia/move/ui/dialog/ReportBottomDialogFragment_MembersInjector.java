/*
 * Supplies a ReportBottomDialogFragment with its ReportDialogPresenter: injectMembers draws one
 * presenter from the provider on each call and hands it to injectPresenter.
 */
package com.valnolia.move.ui.dialog;

import com.valnolia.move.mvp.presenter.ReportDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportBottomDialogFragment_MembersInjector
    implements MembersInjector<ReportBottomDialogFragment> {
  private final Provider<ReportDialogPresenter> presenterProvider;

  public ReportBottomDialogFragment_MembersInjector(
      Provider<ReportDialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportBottomDialogFragment> create(
      Provider<ReportDialogPresenter> presenterProvider) {
    return new ReportBottomDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportBottomDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly with no check, so null or a repeated call simply
   * overwrites it; the field cannot be private.
   */
  public static void injectPresenter(
      ReportBottomDialogFragment instance, ReportDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
