/*
 * Registers ObjectCardAdditionalFragment with dagger.android. Its subcomponent Factory is bound
 * into the injector map under the ObjectCardAdditionalFragment class key, and the dispatching
 * injector looks up that key from an instance's class to inject the fragment's @Inject members.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.ObjectCardAdditionalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindObjectCardAdditionalFragment.ObjectCardAdditionalFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindObjectCardAdditionalFragment {
  private FragmentBuilder_BindObjectCardAdditionalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ObjectCardAdditionalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ObjectCardAdditionalFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ObjectCardAdditionalFragmentSubcomponent extends AndroidInjector<ObjectCardAdditionalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ObjectCardAdditionalFragment> {}
  }
}
