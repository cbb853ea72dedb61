/*
 * Registers FilterFragment with dagger.android. The factory of its subcomponent goes into the
 * injector map under FilterFragment.class, the key looked up from a FilterFragment instance's
 * class when it asks to be injected.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.FilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFilterFragment {
  private FragmentBuilder_BindFilterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterFragment> {}
  }
}
