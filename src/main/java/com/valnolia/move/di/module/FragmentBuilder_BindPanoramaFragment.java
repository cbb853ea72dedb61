/*
 * Lets Dagger Android inject PanoramaFragment: the nested subcomponent does the injection, and its
 * factory is published in the map of injector factories keyed by fragment class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.PanoramaFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindPanoramaFragment.PanoramaFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPanoramaFragment {
  private FragmentBuilder_BindPanoramaFragment() {}

  /**
   * Keyed by PanoramaFragment.class; Dagger rejects a second map entry under the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(PanoramaFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PanoramaFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PanoramaFragmentSubcomponent extends AndroidInjector<PanoramaFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PanoramaFragment> {}
  }
}
