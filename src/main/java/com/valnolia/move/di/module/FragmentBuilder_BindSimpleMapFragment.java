/*
 * Gives SimpleMapFragment its own injection subcomponent and registers that subcomponent's factory
 * in Dagger Android's class-keyed injector map, so the fragment can be injected by class lookup.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.SimpleMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindSimpleMapFragment.SimpleMapFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSimpleMapFragment {
  /**
   * Blocks instantiation; the module carries only abstract declarations and needs no instance.
   */
  private FragmentBuilder_BindSimpleMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SimpleMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimpleMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SimpleMapFragmentSubcomponent extends AndroidInjector<SimpleMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleMapFragment> {}
  }
}
