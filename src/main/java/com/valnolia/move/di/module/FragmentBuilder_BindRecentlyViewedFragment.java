/*
 * Makes SavedSearchListFragment injectable through Dagger Android by declaring a subcomponent for
 * it and adding that subcomponent's factory to the class-keyed map of injector factories.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.SavedSearchListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = 
      FragmentBuilder_BindRecentlyViewedFragment.SavedSearchListFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindRecentlyViewedFragment {
  /**
   * Private so the module is never instantiated; Dagger reads only its abstract declarations.
   */
  private FragmentBuilder_BindRecentlyViewedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SavedSearchListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SavedSearchListFragmentSubcomponent.Factory builder);

  /**
   * Its inherited inject(SavedSearchListFragment) performs member injection on the fragment.
   */
  @Subcomponent
  public interface SavedSearchListFragmentSubcomponent extends 
      AndroidInjector<SavedSearchListFragment> {
    @Subcomponent.Factory
    interface Factory extends 
        AndroidInjector.Factory<SavedSearchListFragment> {}
  }
}
