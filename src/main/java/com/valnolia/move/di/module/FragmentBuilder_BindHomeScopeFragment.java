/*
 * Registers HomeScopeFragment with dagger.android. HomeScopeFragmentSubcomponent.Factory is bound
 * into the injector map keyed by HomeScopeFragment.class, and the dispatching injector uses an
 * instance's class to find that factory and inject its members.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.HomeScopeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindHomeScopeFragment.HomeScopeFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindHomeScopeFragment {
  private FragmentBuilder_BindHomeScopeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeScopeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeScopeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeScopeFragmentSubcomponent extends AndroidInjector<HomeScopeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeScopeFragment> {}
  }
}
