/*
 * Fills a header item with view counts, last update, formatted prices, details and address taken
 * from one HeaderBlockData.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.HeaderBlockData

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(block: HeaderBlockData){
        // Today's count is appended in parentheses only when positive. For example, 120 total with
        // 5 today shows 120 followed by the bracketed 5, while 0 today shows only 120.
        itemView.findViewById<AppCompatTextView>(R.id.countsLook).text = block.countLooks.toString() + if (block.countLooksToday > 0) " (" + block.countLooksToday + " сегодня)" else ""
        itemView.findViewById<AppCompatTextView>(R.id.lastUpdate).text = "Обновлено " + block.getLastUpdateDateFormat()
        itemView.findViewById<AppCompatTextView>(R.id.priceFormat).text = block.priceFormat
        itemView.findViewById<AppCompatTextView>(R.id.priceFormatPerUnit).text = block.pricePerUnitFormat
        // The detail strings are joined with single spaces into one line.
        itemView.findViewById<AppCompatTextView>(R.id.details).text = block.details.joinToString(" ")
        itemView.findViewById<AppCompatTextView>(R.id.address).text = block.address
    }
}
