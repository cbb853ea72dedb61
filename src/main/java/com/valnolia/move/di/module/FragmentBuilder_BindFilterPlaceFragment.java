/*
 * Binds the subcomponent Factory for FilterPlacesFragment into the dagger.android injector map
 * under the FilterPlacesFragment class key.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.FilterPlacesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFilterPlaceFragment.FilterPlacesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFilterPlaceFragment {
  private FragmentBuilder_BindFilterPlaceFragment() {}

  /**
   * The map key is the class of the fragment, so a FilterPlacesFragment instance resolves to this
   * factory when injected, and a second binding for the same key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterPlacesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterPlacesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterPlacesFragmentSubcomponent extends AndroidInjector<FilterPlacesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPlacesFragment> {}
  }
}
