/*
 * Lets dagger-android inject ObjectCardGalleryFragment: the module declares a subcomponent whose
 * injector targets that fragment and puts that subcomponent's factory into the injector map. The
 * private constructor keeps the class from being created.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.fragment.ObjectCardGalleryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindObjectCardGalleryFragment.ObjectCardGalleryFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindObjectCardGalleryFragment {
  private FragmentBuilder_BindObjectCardGalleryFragment() {}

  /**
   * Keyed by the fragment's class, so the injector lookup for an ObjectCardGalleryFragment gets
   * this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ObjectCardGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ObjectCardGalleryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ObjectCardGalleryFragmentSubcomponent extends AndroidInjector<ObjectCardGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ObjectCardGalleryFragment> {}
  }
}
