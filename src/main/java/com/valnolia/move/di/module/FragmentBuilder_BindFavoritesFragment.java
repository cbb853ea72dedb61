/*
 * Binds FavoritesFragmentSubcomponent.Factory into the dagger.android injector map keyed by
 * FavoritesFragment.class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.FavoritesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFavoritesFragment.FavoritesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFavoritesFragment {
  private FragmentBuilder_BindFavoritesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so injecting a FavoritesFragment can only draw on bindings the parent
   * component already has.
   */
  @Subcomponent
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {}
  }
}
