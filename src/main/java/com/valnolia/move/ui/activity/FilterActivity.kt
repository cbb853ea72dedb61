/*
 * Hosts the filter flow in the filterContainer: the injected filter navigator gets a lazily built
 * navigator for this activity in onCreate, opens the filter screen only on a fresh start, and is
 * detached in onDestroy. Back and up both end the chain through it.
 */
package com.valnolia.move.ui.activity

import android.os.Bundle
import com.valnolia.move.R
import com.valnolia.move.ui.navigation.MoveNavigator
import com.valnolia.move.ui.navigation.navigator.FilterNavigator
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class FilterActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var filterNavigator: FilterNavigator

    private val navigator: Navigator by lazy {
        MoveNavigator(
            this,
            supportFragmentManager,
            R.id.filterContainer
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        filterNavigator.setNavigator(navigator)
        // After recreation the fragment manager restores the shown screens, so navigating again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            filterNavigator.navigateToFilter()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        filterNavigator.removeNavigator()
    }

    override fun onBackPressed() {
        filterNavigator.finishChain()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
