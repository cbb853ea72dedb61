package com.valnolia.move.application.extension

import android.content.Context
import android.text.Editable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R

/**
 * Density-independent pixels to pixels with the display metrics: 16 dp at density 2 give 32 px.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

@ColorInt
fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Makes the screen's own toolbar the activity's action bar, titled with title.
 */
fun Fragment.setToolBar(title: String, toolbar: Toolbar) {
    val activity = activity as? AppCompatActivity ?: return
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.title = title
}

/**
 * Shows the up arrow on the activity's action bar. The fragment takes part in the options menu, so
 * its onOptionsItemSelected receives android.R.id.home.
 */
fun Fragment.showBackButton(@DrawableRes icon: Int = R.drawable.ic_baseline_arrow_back_24) {
    setHasOptionsMenu(true)
    (activity as? AppCompatActivity)?.showBackButton(icon)
}

/**
 * Does nothing while the activity has no action bar yet.
 */
fun AppCompatActivity.showBackButton(@DrawableRes icon: Int) {
    supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(icon)
    }
}

/**
 * Rows change in place, without the item animations.
 */
fun RecyclerView.disableAnimation() {
    itemAnimator = null
}

/**
 * Replaces the list's decoration, so a holder bound again keeps a single one.
 */
fun RecyclerView.setItemDecoration(decoration: RecyclerView.ItemDecoration) {
    if (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(decoration)
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
