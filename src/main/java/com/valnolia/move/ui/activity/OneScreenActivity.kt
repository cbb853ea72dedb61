/*
 * Shows one fragment taken from a serializable screen in the intent. Extras choose a transparent
 * theme and whether a back arrow is shown, which is the default. Back and up simply finish the
 * activity.
 */
package com.valnolia.move.ui.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnolia.move.R
import com.valnolia.move.application.extension.showBackButton
import com.valnolia.move.ui.navigation.SerializableSupportAppScreen

class OneScreenActivity : AppCompatActivity() {

    companion object {
        const val SCREEN_EXTRA = "screen"
        const val ENABLE_TRANSPARENT = "enable_transparent"
        const val NEED_BACK_BUTTON = "need_back_button"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the window is built with it.
        if (intent.getBooleanExtra(ENABLE_TRANSPARENT, false)) {
            setTheme(R.style.AppTheme_Transparent)
        }

        // Below Android O the screen is locked to portrait, and from O on the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_one_screen)

        if (intent.getBooleanExtra(NEED_BACK_BUTTON, true)) {
            showBackButton(R.drawable.ic_baseline_arrow_back_24)
        }

        if (!intent.hasExtra(SCREEN_EXTRA)) {
            finish()
            return
        }
        val screen = intent.getSerializableExtra(SCREEN_EXTRA) as SerializableSupportAppScreen
        // The fragment is placed only on first creation, and after recreation the restored one
        // stays in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, screen.fragment!!)
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        finish()
    }
}
