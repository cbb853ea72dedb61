/*
 * Registers MapFragment with dagger.android by binding its subcomponent Factory into the injector
 * map keyed by MapFragment.class. An instance's class selects that factory when the fragment asks
 * to be injected.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.MapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindMapFragment.MapFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMapFragment {
  private FragmentBuilder_BindMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapFragment> {}
  }
}
