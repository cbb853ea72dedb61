/*
 * Registers how dagger.android injects a FilterActivity. The @IntoMap binding files
 * FilterActivitySubcomponent.Factory under the FilterActivity class key. The dispatching injector
 * picks a factory by the instance's class, so without this entry a FilterActivity cannot be
 * injected.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.activity.FilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindFilterActivity.FilterActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFilterActivity {
  private ActivityBuilder_BindFilterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterActivity> {}
  }
}
