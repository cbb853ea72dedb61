/*
 * Shows a fixed list of price changes, one row per entry with a date, the old and new price, and
 * an arrow. The list is passed in once and never changed, so the item count and each position stay
 * fixed. onBindViewHolder hands the entry at the position to the holder, which picks one of two
 * colors from the entry's increase flag.
 */
package com.valnolia.move.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.getCompatColor
import com.valnolia.move.data.model.`object`.PriceHistoryBlockData

class PriceHistoryAdapter(
    private val list: List<PriceHistoryBlockData>
) : RecyclerView.Adapter<PriceHistoryAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both colors are resolved once per holder, when it is created, so binding a row does not
         * look them up again.
         */
        private val increaseColor = view.context.getCompatColor(R.color.objectIncreaseColor)
        private val decreaseColor = view.context.getCompatColor(R.color.objectDecreaseColor)

        fun bind(item: PriceHistoryBlockData) {
            itemView.findViewById<AppCompatTextView>(R.id.date).text = item.getDateFormat()

            itemView.findViewById<AppCompatTextView>(R.id.priceFrom).text = item.oldPrice.toString()
            itemView.findViewById<AppCompatTextView>(R.id.priceTo).text = item.newPrice.toString()

            // The same color goes to the new price and to the arrow tint, so a row is shown wholly
            // in the increase color or wholly in the decrease color.
            itemView.findViewById<AppCompatTextView>(R.id.priceTo).setTextColor(getColor(item.increase))
            itemView.findViewById<AppCompatImageView>(R.id.arrow).setColorFilter(getColor(item.increase))
        }

        private fun getColor(increase: Boolean) = if (increase) increaseColor else decreaseColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_object_card_list_item_price_history_list_item,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size

}
