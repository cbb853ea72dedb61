/*
 * Makes ObjectCardActivity injectable through dagger.android by binding its subcomponent Factory
 * into the injector map under the ObjectCardActivity class key.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.activity.ObjectCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindObjectCardActivity.ObjectCardActivitySubcomponent.class)
public abstract class ActivityBuilder_BindObjectCardActivity {
  private ActivityBuilder_BindObjectCardActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ObjectCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ObjectCardActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ObjectCardActivitySubcomponent extends AndroidInjector<ObjectCardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ObjectCardActivity> {}
  }
}
