/*
 * Binds a MainModel by writing "model=" and its type into one text view; nothing is kept between
 * binds.
 */
package com.valnolia.move.ui.adapter.viewholder.main

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.main.MainModel

class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

    fun bind(model: MainModel) {
        itemView.findViewById<AppCompatTextView>(R.id.data).text = "model=${model.type}"
    }
}
