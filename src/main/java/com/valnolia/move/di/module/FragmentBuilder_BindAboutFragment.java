/*
 * Registers AboutFragment with dagger.android. Its subcomponent Factory is bound into the injector
 * map under the AboutFragment class key, which is how an AboutFragment instance finds the injector
 * for its @Inject members.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.AboutFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindAboutFragment {
  /**
   * Private constructor: the abstract class is only read for its annotations and is never
   * instantiated.
   */
  private FragmentBuilder_BindAboutFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AboutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutFragment> {}
  }
}
