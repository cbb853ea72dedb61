/*
 * Hides its whole row on every bind, yet still writes the block's type and title into the data
 * text view.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.Block

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(block: Block) {
        itemView.visibility = View.GONE

        itemView.findViewById<AppCompatTextView>(R.id.data).text = "type=${block.type}, title=${block.title}]"
    }
}
