/*
 * Registers an injector for SavedSearchesFragment with Dagger Android, binding the nested
 * subcomponent's factory into the injector-factory map keyed by SavedSearchesFragment.class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.SavedSearchesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = 
      FragmentBuilder_BindSavedSearchFragment.SavedSearchesFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindSavedSearchFragment {
  private FragmentBuilder_BindSavedSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SavedSearchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SavedSearchesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SavedSearchesFragmentSubcomponent extends 
      AndroidInjector<SavedSearchesFragment> {
    @Subcomponent.Factory
    interface Factory extends 
        AndroidInjector.Factory<SavedSearchesFragment> {}
  }
}
