/*
 * Maps the dialog's lifecycle onto a lazily built MvpDelegate: create in onCreate, attach in
 * onStart, detach when state is saved, on stop and on view teardown, and destroy last. The
 * isStateSaved flag is set in onSaveInstanceState and cleared in onStart and after onDestroy.
 */
package com.valnolia.move.ui.view

import android.os.Bundle
import com.arellomobile.mvp.MvpDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog whose presenters are driven by a Moxy delegate, as BaseFragment does for
 * screens.
 */
abstract class MvpBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var isStateSaved = false

    val mvpDelegate: MvpDelegate<out MvpBottomSheetDialogFragment> by lazy { MvpDelegate(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenters are destroyed when the activity finishes, when the fragment is being removed,
        // or when no state was saved. Otherwise they are kept, so the saved delegate state can
        // serve the next onCreate.
        if (activity?.isFinishing == true || isRemoving || !isStateSaved) {
            mvpDelegate.onDestroy()
        }
        isStateSaved = false
    }
}
