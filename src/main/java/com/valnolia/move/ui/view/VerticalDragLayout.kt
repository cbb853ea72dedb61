/*
 * Decides in onInterceptTouchEvent whether a gesture is a vertical drag, then takes it over so
 * that onTouchEvent gets the remaining events. Both methods share startX and startY, set on
 * ACTION_DOWN, and the dragging flag. dy is always startY minus the current y, so moving the
 * finger up gives a positive value.
 */
package com.valnolia.move.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Takes over vertical drags from its children. The listeners get the distance dragged, positive
 * upwards: while dragging, and once when the finger is lifted.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var onDrag: (Float) -> Unit = {}
    private var onReleaseDrag: (Float) -> Unit = {}
    private var draggingIsEnabled = true
    private var dragging = false
    private var startX = 0f
    private var startY = 0f

    fun setOnDragListener(listener: (dy: Float) -> Unit) {
        onDrag = listener
    }

    fun setOnReleaseDragListener(listener: (dy: Float) -> Unit) {
        onReleaseDrag = listener
    }

    fun setDraggingIsEnabled(enabled: Boolean) {
        draggingIsEnabled = enabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = startY - event.y
                // With a slop of 8, a down at y=500 and a move to y=480 with x shifted by 5 gives
                // dy=20. That is past the slop and larger than 5, so the gesture is taken. A
                // second pointer or a disabled layout never starts a drag.
                dragging = draggingIsEnabled && event.pointerCount == 1 &&
                        abs(dy) > touchSlop && abs(dy) > abs(startX - event.x)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dy = startY - event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                // Android sends the down here when no child consumed it, so the layout drags the
                // whole gesture itself if dragging is enabled.
                dragging = draggingIsEnabled
            }
            MotionEvent.ACTION_MOVE -> if (dragging) onDrag(dy)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                onReleaseDrag(dy)
            }
        }
        // Returning true even when not dragging keeps the down event, so the later moves and the
        // up still reach this method.
        return true
    }
}
