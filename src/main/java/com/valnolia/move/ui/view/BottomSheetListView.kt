/*
 * A ListView that, once scrolled away from its top, asks its parent not to intercept the touch, so
 * the drag scrolls the list instead of the container.
 */
package com.valnolia.move.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.ListView

class BottomSheetListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ListView(context, attrs) {

    /**
     * Never intercepts, so child views still receive every touch.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(this)) {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return super.onTouchEvent(event)
    }

    private fun canScrollVertically(absListView: AbsListView): Boolean {
        return if (absListView.childCount > 0) {
            // the list is scrolled away from its very top
            val canScrollUp = absListView.firstVisiblePosition != 0 || absListView.getChildAt(0).top != 0
            // Since this requires canScrollUp, the method's result always equals canScrollUp.
            val canScrollDown = canScrollUp && lastVisiblePosition == absListView.childCount

            canScrollUp || canScrollDown

        } else {
            // An empty list leaves interception to the parent.
            false
        }
    }
}
