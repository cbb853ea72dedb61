/*
 * Puts the Factory of MainFragmentSubcomponent into the dagger.android injector map under
 * MainFragment.class. Injecting a MainFragment looks up its class there, so without this entry
 * injection has no factory to use.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindMainFragment.MainFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMainFragment {
  private FragmentBuilder_BindMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
