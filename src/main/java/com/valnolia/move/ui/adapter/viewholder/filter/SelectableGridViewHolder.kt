/*
 * Builds a container of bold, padded text chips and tracks which chip indexes are selected, in
 * either single or multi mode. Subclasses call addTextViewsToContainer on each bind, which resets
 * the mode and the selection set and rebuilds the container's children. Each chip's click listener
 * then updates the shared set and the chips' selected state, and reports the clicked index to the
 * caller. Because all chips of a holder share one set, the set must always match the chips
 * currently in the container.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getCompatColorStateList

open class SelectableGridViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * This is a state list, so each chip's text colour follows its isSelected flag; the !! throws
     * if the lookup yields null.
     */
    private val textColor = view.context.getCompatColorStateList(R.color.selector_filter_grid_text_color)!!
    /**
     * The pixel sizes are computed once per holder and truncated to whole pixels.
     */
    private val textPadding = view.context.dpToPx(6f).toInt()
    private val textMargin = view.context.dpToPx(4f).toInt()

    /**
     * The click listeners read this at click time, so it holds the mode from the latest
     * addTextViewsToContainer call.
     */
    internal var selectionMode = SelectionMode.Single
    internal val selectedIndexesSet = mutableSetOf<Int>()

    /**
     * This returns a copy of the set, in insertion order, because mutableSetOf creates a
     * LinkedHashSet.
     */
    protected val selectedIndexes: List<Int>
        get() = selectedIndexesSet.toList()

    protected fun addTextViewsToContainer(
        viewGroup: ViewGroup,
        values: List<String>,
        selected: List<Int>,
        selectionMode: SelectionMode,
        onSelectedChange: (Int) -> Unit
    ) {
        this.selectionMode = selectionMode
        // The set starts from this bind's selection, not from an earlier bind of this holder.
        selectedIndexesSet.clear()
        selectedIndexesSet.addAll(selected)

        with(viewGroup) {
            // Recycled holders would otherwise keep the previous bind's chips, and getChildAt in
            // Single mode would then hit the wrong views.
            removeAllViews()
            values.forEachIndexed { index, value ->
                addView(
                    createTextView(itemView.context, value, index, selected.contains(index), onSelectedChange),
                )
            }
        }
    }

    private fun createTextView(
        context: Context,
        text: String,
        position: Int,
        selected: Boolean,
        onSelectedChange: (Int) -> Unit,
    ): AppCompatTextView {
        // Each chip captures its own position, which is also its child index in the container.
        return AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).also { margins ->
                margins.setMargins(textMargin, textMargin, textMargin, textMargin)
            }
            isSelected = selected
            typeface = Typeface.DEFAULT_BOLD
            this.text = text
            setTextColor(textColor)
            setPadding(textPadding, textPadding, textPadding, textPadding)
            setBackgroundResource(R.drawable.selector_filter_grid_text_background)
            setOnClickListener {
                // In Multi mode a click toggles the chip, so a second click on a selected chip
                // removes it.
                when (selectionMode) {
                    SelectionMode.Multi -> {
                        if (selectedIndexesSet.contains(position)) {
                            selectedIndexesSet.remove(position)
                        } else {
                            selectedIndexesSet.add(position)
                        }
                    }
                    // For example, with {2} selected, a click on chip 5 deselects child 2 and
                    // leaves {5}. A click on the chip that is already selected leaves it selected.
                    SelectionMode.Single -> {
                        // The chips are the container's children in index order.
                        selectedIndexesSet.forEach { (parent as ViewGroup).getChildAt(it)?.isSelected = false }
                        selectedIndexesSet.clear()
                        selectedIndexesSet.add(position)
                    }
                }

                // This chip's state is updated here, and in Single mode the previous choice's above.
                // In Multi mode it becomes false when the click removes it.
                isSelected = selectedIndexesSet.contains(position)
                // The callback fires on every click, including Multi deselections and repeated
                // Single clicks.
                onSelectedChange.invoke(position)
            }
        }
    }

    enum class SelectionMode {
        Single,
        Multi,
    }
}
