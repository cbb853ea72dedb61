/*
 * Fills a seller row with the block's title, name, subtitle, a verified badge and an avatar that
 * Glide loads and replaces with the block's icon when loading fails. The call button hands the
 * holder's current adapter position to the callback given at construction, so the caller decides
 * which seller to call.
 */
package com.valnolia.move.ui.adapter.viewholder.`object`

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valnolia.move.R
import com.valnolia.move.data.model.`object`.SellerBlockData

class SellerViewHolder(view: View, private val makeCallClick: (position: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    init {
        itemView.findViewById<AppCompatTextView>(R.id.callSeller).setOnClickListener {
            // NO_POSITION means the holder has no item in the adapter, so a click in that state is
            // dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) makeCallClick.invoke(adapterPosition)
        }
    }

    fun bind(seller: SellerBlockData) {
        itemView.findViewById<AppCompatTextView>(R.id.title).text = seller.getTitle()
        itemView.findViewById<AppCompatTextView>(R.id.fullName).text = seller.name
        itemView.findViewById<AppCompatTextView>(R.id.sellerType).text = seller.getSubTitle()

        // isVerified is nullable, and null hides the badge.
        itemView.findViewById<AppCompatImageView>(R.id.verified).visibility = if (seller.isVerified == true) View.VISIBLE else View.GONE

        Glide.with(itemView.context)
                .load(seller.avatarUrl)
                .error(seller.getIcon())
                .into(itemView.findViewById<AppCompatImageView>(R.id.avatar))
    }
}
