/*
 * Shows a title and a description clamped to six lines, with a toggle that expands or re-clamps it
 * once the text proves longer. bind sets the text and resets the trim flag, then posts a check
 * that decides whether the toggle is needed. updateTrimStates applies the flag to the
 * description's maxLines and to the toggle's label.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R

class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read by updateTrimStates: true means clamped to six lines, false means shown in full.
     */
    private var trim: Boolean = true

    fun bind(title: String, description: String){
        itemView.findViewById<AppCompatTextView>(R.id.title).text = title
        itemView.findViewById<AppCompatTextView>(R.id.description).text = description
        // Each bind starts clamped; an earlier bind's short text may have turned trim off.
        trim = true

        // Line count is only known once the text has been laid out
        itemView.findViewById<AppCompatTextView>(R.id.description).post {
            // Text of six lines or fewer fits without clamping, so the toggle is hidden and gets
            // no new listener.
            if(itemView.findViewById<AppCompatTextView>(R.id.description).lineCount <= 6) {
                trim = false
                itemView.findViewById<AppCompatTextView>(R.id.readMore).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.description).maxLines = Int.MAX_VALUE
            }
            else {
                updateTrimStates()
                itemView.findViewById<AppCompatTextView>(R.id.readMore).setOnClickListener {
                    // Each tap flips between the clamped and the full view.
                    trim = !trim
                    updateTrimStates()
                }
            }
        }
    }

    private fun updateTrimStates(){
        itemView.findViewById<AppCompatTextView>(R.id.readMore).visibility = View.VISIBLE
        if (trim) {
            itemView.findViewById<AppCompatTextView>(R.id.description).maxLines = 6
            itemView.findViewById<AppCompatTextView>(R.id.readMore).text = "Подробнее"
        }
        else {
            itemView.findViewById<AppCompatTextView>(R.id.description).maxLines = Int.MAX_VALUE
            itemView.findViewById<AppCompatTextView>(R.id.readMore).text = "Скрыть"
        }
    }

}
