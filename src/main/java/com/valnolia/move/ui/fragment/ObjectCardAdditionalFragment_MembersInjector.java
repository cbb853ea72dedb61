/*
 * Sets the objectCardNavigator field of an ObjectCardAdditionalFragment. No Android injector is
 * set here: injectMembers only takes one ObjectCardNavigator from the provider per call and hands
 * it to injectObjectCardNavigator for the write.
 */
package com.valnolia.move.ui.fragment;

import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectCardAdditionalFragment_MembersInjector
    implements MembersInjector<ObjectCardAdditionalFragment> {
  private final Provider<ObjectCardNavigator> objectCardNavigatorProvider;

  public ObjectCardAdditionalFragment_MembersInjector(
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    this.objectCardNavigatorProvider = objectCardNavigatorProvider;
  }

  public static MembersInjector<ObjectCardAdditionalFragment> create(
      Provider<ObjectCardNavigator> objectCardNavigatorProvider) {
    return new ObjectCardAdditionalFragment_MembersInjector(objectCardNavigatorProvider);
  }

  @Override
  public void injectMembers(ObjectCardAdditionalFragment instance) {
    injectObjectCardNavigator(instance, objectCardNavigatorProvider.get());
  }

  /**
   * Static so the navigator can be set without a provider; it writes the field directly, null
   * included, and a later call replaces it.
   */
  public static void injectObjectCardNavigator(
      ObjectCardAdditionalFragment instance, ObjectCardNavigator objectCardNavigator) {
    instance.objectCardNavigator = objectCardNavigator;
  }
}
