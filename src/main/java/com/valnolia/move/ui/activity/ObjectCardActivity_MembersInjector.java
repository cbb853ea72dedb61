/*
 * Fills the injectable fields of an ObjectCardActivity from two providers. injectMembers sets the
 * Android injector through the DaggerAppCompatActivity helper first, then the objectCardNavigator
 * field through the static injectObjectCardNavigator. The constructor only stores the providers;
 * they are queried when injectMembers runs, once each per call.
 */
package com.valnolia.move.ui.activity;

import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ObjectCardActivity_MembersInjector
    implements MembersInjector<ObjectCardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ObjectCardNavigator> objectCardNavigatorProvider;

  /**
   * Nothing is fetched here, so building the injector has no cost until an activity is actually
   * injected.
   */
  public ObjectCardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.objectCardNavigatorProvider = objectCardNavigatorProvider;
  }

  public static MembersInjector<ObjectCardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    return new ObjectCardActivity_MembersInjector(
        androidInjectorProvider, objectCardNavigatorProvider);
  }

  @Override
  public void injectMembers(ObjectCardActivity instance) {
    // Inherited field first, then the subclass's own navigator.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectObjectCardNavigator(instance, objectCardNavigatorProvider.get());
  }

  /**
   * Static so a navigator can be set without a provider; the field must stay visible to this
   * package and takes null unchecked.
   */
  public static void injectObjectCardNavigator(
      ObjectCardActivity instance, ObjectCardNavigator objectCardNavigator) {
    instance.objectCardNavigator = objectCardNavigator;
  }
}
