/*
 * Drives its Moxy delegate by hand: the delegate is attached in onStart, detached on save, stop
 * and destroy, and destroyed together with the presenter only when the activity finishes.
 * Injection happens in providePresenter, so it runs only when Moxy creates a presenter.
 */
package com.valnolia.move.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.valnolia.move.R
import com.valnolia.move.mvp.presenter.MainActivityPresenter
import com.valnolia.move.mvp.view.MainActivityView
import com.valnolia.move.ui.navigation.MoveNavigator
import com.valnolia.move.ui.view.BackButtonListener
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The launcher: hosts the welcome and home screens. Its navigator stays attached from onCreate to
 * onDestroy, so screens opened from a OneScreenActivity on top of it still open.
 */
class MainActivity : AppCompatActivity(), MainActivityView {

    @InjectPresenter
    @Inject
    lateinit var presenter: MainActivityPresenter

    @ProvidePresenter
    fun providePresenter(): MainActivityPresenter {
        AndroidInjection.inject(this)
        return presenter
    }

    private val mvpDelegate by lazy { MvpDelegate(this) }

    private val navigator by lazy { MoveNavigator(this, supportFragmentManager, R.id.mainContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Fills the presenter field, so it must run before the presenter is used below.
        mvpDelegate.onCreate(savedInstanceState)
        presenter.setNavigator(navigator)
        // Only a fresh start launches a screen; after recreation the restored fragments are shown.
        if (savedInstanceState == null) {
            presenter.launchFirstScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
        // Detached once state is saved, so later view commands wait in the view state.
        mvpDelegate.onDetach()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.removeNavigator()
        mvpDelegate.onDetach()
        // Otherwise the delegate keeps the presenter for a recreated activity.
        if (isFinishing) {
            mvpDelegate.onDestroy()
        }
    }

    override fun onBackPressed() {
        // Only the first visible fragment is asked; when it does not handle back, the activity
        // finishes instead of popping a back stack.
        val fragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        if ((fragment as? BackButtonListener)?.onBackPressed() == true) {
            return
        }
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
