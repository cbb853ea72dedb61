/*
 * Binds MenuFragmentSubcomponent.Factory into the dagger.android injector map under
 * MenuFragment.class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.MenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindMenuFragment.MenuFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindMenuFragment {
  private FragmentBuilder_BindMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so a MenuFragment is injected only from bindings that the parent graph
   * provides.
   */
  @Subcomponent
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {}
  }
}
