/*
 * Wires ReportBottomDialogFragment into Dagger Android: a subcomponent injects the dialog
 * fragment, and a @Binds entry puts the subcomponent's factory into the map of injector factories
 * under the fragment's class.
 */
package com.valnolia.move.di.module;

import com.valnolia.move.ui.dialog.ReportBottomDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = 
      FragmentBuilder_BindReportBottomDialogFragment.ReportBottomDialogFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindReportBottomDialogFragment {
  private FragmentBuilder_BindReportBottomDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReportBottomDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportBottomDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReportBottomDialogFragmentSubcomponent extends 
      AndroidInjector<ReportBottomDialogFragment> {
    /**
     * The factory takes the fragment and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends 
        AndroidInjector.Factory<ReportBottomDialogFragment> {}
  }
}
