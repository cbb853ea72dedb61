/*
 * The delegate is attached in onStart and again in onResume, and detached when state is saved, on
 * stop and when the view is destroyed. isStateSaved remembers a save not yet followed by onStart
 * or onResume; onDestroy weighs it together with the activity's finishing flag and the removal
 * state of this fragment and its ancestors to decide whether the presenters go.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * Base of the app's screens: inflates getLayoutId() and drives the Moxy delegate through the
 * fragment's lifecycle, so presenters outlive a recreated view and die with the screen.
 */
abstract class BaseFragment : Fragment() {

    private var isStateSaved = false

    val mvpDelegate: MvpDelegate<out BaseFragment> by lazy { MvpDelegate(this) }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        mvpDelegate.onAttach()
    }

    override fun onResume() {
        super.onResume()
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
        // A finishing activity takes all its fragments with it, so presenters are destroyed
        // without further checks.
        if (activity?.isFinishing == true) {
            mvpDelegate.onDestroy()
            return
        }
        // State was saved, so the fragment is expected back and its presenters are kept; the flag
        // is reset.
        if (isStateSaved) {
            isStateSaved = false
            return
        }
        var parentRemoving = false
        var parent = parentFragment
        // Example: a child of a fragment being removed is not removing itself, but the loop finds
        // the parent, so the child's presenters are destroyed.
        while (!parentRemoving && parent != null) {
            parentRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || parentRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
