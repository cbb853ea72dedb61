/*
 * Shows an object card for a SearchItem passed in the intent, and closes at once if the extra is
 * missing. The card navigator opens the root screen only on first creation. It holds this
 * activity's navigator only between onStart and onStop. Back goes to it unless the visible
 * fragment handles back first.
 */
package com.valnolia.move.ui.activity

import android.os.Bundle
import com.valnolia.move.R
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.ui.navigation.MoveNavigator
import com.valnolia.move.ui.navigation.navigator.ObjectCardNavigator
import com.valnolia.move.ui.view.BackButtonListener
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator

class ObjectCardActivity : DaggerAppCompatActivity() {

    companion object {
        const val OBJECT_EXTRA = "OBJECT_EXTRA"
    }

    @Inject
    lateinit var objectCardNavigator: ObjectCardNavigator

    private val navigator: Navigator by lazy {
        MoveNavigator(
            this,
            supportFragmentManager,
            R.id.objectCardContainer
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_object_card)

        if (intent == null || !intent.hasExtra(OBJECT_EXTRA)) {
            finish()
            return
        }
        // An extra of another type also closes the activity, and the return keeps onCreate from
        // reaching the navigator.
        val item = intent.getSerializableExtra(OBJECT_EXTRA) as? SearchItem
            ?: run {
                finish()
                return
            }

        if (savedInstanceState == null) {
            objectCardNavigator.newRootObjectCardScreen(item)
        }
    }

    override fun onStart() {
        super.onStart()
        objectCardNavigator.setNavigator(navigator)
    }

    override fun onStop() {
        super.onStop()
        objectCardNavigator.removeNavigator()
    }

    /**
     * The first visible fragment handles back if it is a BackButtonListener; returning true stops
     * here, otherwise the card navigator exits.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }
        (fragment as? BackButtonListener)?.also { listener ->
            if (listener.onBackPressed()) {
                return
            }
        }
        objectCardNavigator.exit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
