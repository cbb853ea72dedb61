/*
 * Registers SearchListFragment with dagger.android by binding
 * SearchListFragmentSubcomponent.Factory into the injector map under the SearchListFragment class
 * key. The dispatching injector looks up that key from an instance's class, so this entry is what
 * lets a SearchListFragment be injected.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.SearchListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindAdsSearchListFragment.SearchListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAdsSearchListFragment {
  private FragmentBuilder_BindAdsSearchListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SearchListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchListFragmentSubcomponent extends AndroidInjector<SearchListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchListFragment> {}
  }
}
