/*
 * Declares how WelcomeFragment is injected: a dedicated subcomponent does the injection, and its
 * factory is bound into the injector-factory map under WelcomeFragment.class for lookup by the
 * fragment's class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.WelcomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWelcomeFragment {
  private FragmentBuilder_BindWelcomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    /**
     * Creates the subcomponent for one WelcomeFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
  }
}
