/*
 * Backs a bottom-sheet list of captions with one checkbox each, where at most one row is checked.
 * A tap on a row or on its checkbox reports the position to onClick and then toggles the
 * selection. Each selection change redraws the list.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.valnolia.move.R

class BottomSheetCheckedAdapter(
    private val context: Context,
    private val items: List<String>,
    selectedIndex: Int,
    private val onClick: (Int) -> Unit
) : BaseAdapter() {

    /**
     * A value of -1 means no row is checked, and the setter redraws every row so the checkboxes
     * follow the new value.
     */
    var selectedIndex = selectedIndex
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.view_bottom_sheet_list_checked_item, parent, false)
        // Listeners are rebound on every call so recycled views report their current position
        view.setOnClickListener { onItemClick(position) }
        view.findViewById<AppCompatCheckBox>(R.id.state).setOnClickListener {
            onItemClick(position)
        }
        view.findViewById<AppCompatTextView>(R.id.caption).text = getItem(position)
        view.findViewById<AppCompatCheckBox>(R.id.state).isChecked = selectedIndex == position
        return view
    }

    private fun onItemClick(index: Int) {
        onClick(index)
        // Tapping the checked row clears it: with selectedIndex 2, tapping 2 gives -1 and tapping
        // 4 gives 4. onClick sees the old selection.
        selectedIndex = if (selectedIndex == index) {
            -1
        } else {
            index
        }
    }
}
