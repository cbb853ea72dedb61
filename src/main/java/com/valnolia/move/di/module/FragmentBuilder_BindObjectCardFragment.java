/*
 * Binds the subcomponent Factory for ObjectCardFragment into the dagger.android injector map,
 * keyed by ObjectCardFragment.class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.ObjectCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindObjectCardFragment.ObjectCardFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindObjectCardFragment {
  private FragmentBuilder_BindObjectCardFragment() {}

  /**
   * The key is the fragment's class, so injecting an ObjectCardFragment looks up this factory by
   * that class. Without this entry the fragment cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ObjectCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ObjectCardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ObjectCardFragmentSubcomponent extends AndroidInjector<ObjectCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ObjectCardFragment> {}
  }
}
