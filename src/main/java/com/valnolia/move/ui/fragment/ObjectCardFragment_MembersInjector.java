/*
 * Gives an ObjectCardFragment its ObjectCardPresenter: each injectMembers call pulls one presenter
 * from the stored provider and injectPresenter writes it into the fragment.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.mvp.presenter.ObjectCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectCardFragment_MembersInjector
    implements MembersInjector<ObjectCardFragment> {
  private final Provider<ObjectCardPresenter> presenterProvider;

  public ObjectCardFragment_MembersInjector(Provider<ObjectCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ObjectCardFragment> create(
      Provider<ObjectCardPresenter> presenterProvider) {
    return new ObjectCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ObjectCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the presenter field must stay reachable from this package; repeated
   * calls replace the value.
   */
  public static void injectPresenter(
      ObjectCardFragment instance, ObjectCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
