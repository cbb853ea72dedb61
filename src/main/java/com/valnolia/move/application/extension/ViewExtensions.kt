package com.valnolia.move.application.extension

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import kotlin.math.abs

private const val EXPAND_DURATION = 300L

/**
 * Pixels to density-independent pixels: 32 px at density 2 give 16 dp.
 */
fun Context.pxToDp(px: Float): Float = px / resources.displayMetrics.density

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getCompatColorStateList(@ColorRes id: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, id)

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * The drawable drawn into a bitmap of the given size, or of its own size when none is given.
 */
fun Context.getBitmapFromVectorDrawable(@DrawableRes resId: Int, width: Int? = null, height: Int? = null): Bitmap? =
    ContextCompat.getDrawable(this, resId)?.let {
        it.toBitmap(width ?: it.intrinsicWidth.coerceAtLeast(1), height ?: it.intrinsicHeight.coerceAtLeast(1))
    }

/**
 * Measures the view at its wanted size, lays it out and draws it; for views that are not on screen.
 */
fun View.getBitmap(): Bitmap {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
    return Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        .also { draw(Canvas(it)) }
}

/**
 * The bitmap on a blurred shadow of its own shape, moved by dx/dy; the result is larger by the
 * shadow on every side.
 */
fun Bitmap.addShadow(color: Int, size: Int, dx: Float, dy: Float): Bitmap? {
    val margin = size + maxOf(abs(dx), abs(dy)).toInt()
    val result = Bitmap.createBitmap(width + 2 * margin, height + 2 * margin, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        if (size > 0) maskFilter = BlurMaskFilter(size.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }
    canvas.drawBitmap(extractAlpha(), margin + dx, margin + dy, shadowPaint)
    canvas.drawBitmap(this, margin.toFloat(), margin.toFloat(), null)
    return result
}

/**
 * Shows the view, growing its height from 0 to its wanted height.
 */
fun View.expand() {
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
        if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    animateHeight(0, measuredHeight) { layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    visibility = View.VISIBLE
}

/**
 * Shrinks the view's height to 0, then hides it.
 */
fun View.collapse() {
    animateHeight(height, 0) {
        visibility = View.GONE
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

private fun View.animateHeight(from: Int, to: Int, end: () -> Unit) {
    layoutParams.height = from
    ValueAnimator.ofInt(from, to).apply {
        duration = EXPAND_DURATION
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        doOnEnd {
            end()
            requestLayout()
        }
    }.start()
}

/**
 * Hides the status bar while the fragment's screen shows.
 */
fun Fragment.enableFullScreen() {
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Fragment.disableFullScreen() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Fragment.hideKeyboard() {
    val token = view?.windowToken ?: activity?.currentFocus?.windowToken ?: return
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(token, 0)
}
