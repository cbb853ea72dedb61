/*
 * Draws horizontal divider lines under RecyclerView items and reserves room for them below each
 * item. The Builder gathers color, stroke width, side margins and a per-position predicate, and
 * build() creates the decorator; skipping leading dividers and hiding the last one are set
 * afterwards through the setters. getItemOffsets and onDraw use the same adapter-position range,
 * while needDrawDivider filters only the drawing.
 */
package com.valnolia.move.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getCompatColor

class DividerItemDecorator(
    color: Int,
    width: Float,
    private val mMarginLeft: Float,
    private val mMarginRight: Float,
    private val needDrawDivider: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Adapter positions below this value get neither a gap nor a line; for example, 1 leaves
     * position 0 bare.
     */
    private var skipFirstNDividers: Int = 0
    private var isShowLastDivider = true

    private val mPaint = Paint()

    init {
        mPaint.color = color
        mPaint.strokeWidth = width
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Half the stroke below child.bottom centres the line in the gap that getItemOffsets
        // reserves: a 2f stroke gives a 2 px gap and a line at bottom + 1 spanning bottom to
        // bottom + 2.
        val dividerHalfHeight = (mPaint.strokeWidth / 2).toInt()

        // Skipped by adapter position, as in getItemOffsets: the first skipFirstNDividers and,
        // when isShowLastDivider is false, the last item.
        val itemCount = state.itemCount - if (isShowLastDivider) 0 else 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
            if (position in skipFirstNDividers until itemCount && needDrawDivider(position)) {

                // The margins are in pixels here and inset the line from the child's left and
                // right edges.
                c.drawLine(
                    (child.left + mMarginLeft),
                    (child.bottom + dividerHalfHeight).toFloat(),
                    (child.right - mMarginRight),
                    (child.bottom + dividerHalfHeight).toFloat(),
                    mPaint
                )
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val dividerHeight = mPaint.strokeWidth.toInt()

        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        // Example: 5 items with isShowLastDivider false give 4, and skipFirstNDividers 1 then
        // leaves positions 1 to 3 with a bottom gap.
        val itemCount = state.itemCount - if (isShowLastDivider) 0 else 1

        if ((skipFirstNDividers > position) || (itemCount <= position)) {
            outRect.setEmpty()

        } else {
            // This is reserved even where needDrawDivider returns false, because the predicate is
            // checked only in onDraw.
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    /**
     * The new value applies on RecyclerView's next layout and draw pass.
     */
    fun setShowLastDivider(isShowLastDivider: Boolean) {
        this.isShowLastDivider = isShowLastDivider
    }

    fun setSkipFirstNDividers(skipFirstNDividers: Int) {
        this.skipFirstNDividers = skipFirstNDividers
    }

    class Builder(
        private val mContext: Context
    ) {

        @ColorInt
        private var mColor: Int = 0
        private var mWidth: Float = 0.toFloat()
        private var mMarginLeft: Float = 0.toFloat()
        private var mMarginRight: Float = 0.toFloat()
        private var needDrawDivider: (position: Int) -> Boolean = { true }

        /**
         * The defaults are the theme's colorControlHighlight and a 1-pixel stroke, and later calls
         * override them.
         */
        init {
            color(getDefaultColor())
            width(1f)
        }

        fun colorFromResources(@ColorRes colorResId: Int) = apply {
            mColor = mContext.getCompatColor(colorResId)
        }

        fun color(color: Int) = apply {
            mColor = color
        }

        fun width(width: Float) = apply {
            mWidth = width
        }

        /**
         * Unlike width(), which takes pixels, this converts the value through the context's dpToPx
         * extension.
         */
        fun widthDp(width: Float) = apply {
            mWidth = mContext.dpToPx(width)
        }

        fun setMargin(@Dimension margin: Float) = apply {
            setMargin(margin, margin)
        }

        /**
         * Both margins are taken as dp and converted to pixels with the current display metrics;
         * for example, 16 at density 2 gives 32 px.
         */
        fun setMargin(@Dimension left: Float, @Dimension right: Float) = apply {
            val resources = mContext.resources
            val metrics = resources.displayMetrics
            mMarginLeft = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                left,
                metrics
            )

            mMarginRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                right,
                metrics
            )
        }

        fun setDrawListener(needDrawDivider: (Int) -> Boolean) = apply {
            this.needDrawDivider = needDrawDivider
        }

        @ColorInt
        private fun getDefaultColor(): Int {
            val value = TypedValue()
            val theme = mContext.theme
            // Passing true for resolveRefs follows resource references to the final value.
            theme.resolveAttribute(R.attr.colorControlHighlight, value, true)
            return value.data
        }

        fun build() = DividerItemDecorator(mColor, mWidth, mMarginLeft, mMarginRight, needDrawDivider)
    }

    companion object {
        fun with(context: Context) = Builder(context)
    }

    interface DrawDividerListener {

        fun needDrawDivider(pos: Int): Boolean

    }

}
