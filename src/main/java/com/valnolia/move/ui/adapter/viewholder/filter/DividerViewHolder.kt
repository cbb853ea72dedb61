/*
 * Holds a divider row in the filter list and binds no data.
 */
package com.valnolia.move.ui.adapter.viewholder.filter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerViewHolder(view: View): RecyclerView.ViewHolder(view)
