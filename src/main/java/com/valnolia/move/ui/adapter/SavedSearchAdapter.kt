/*
 * Lists saved search filters with a title and description, and passes row clicks and menu-button
 * clicks back to the caller as the FilterModel of that row. The adapter keeps its own copy of the
 * models. setList replaces the whole copy and redraws every row, while removeItem drops one entry
 * by id and animates only that row. Holders receive only positions, and the adapter maps a
 * position to its model when the click happens, so a click sees the list as it is at that moment.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.FilterModel

class SavedSearchAdapter(
    context: Context,
    private val onItemClick: (FilterModel) -> Unit,
    private val onMoreClick: (FilterModel, View) -> Unit,
) : RecyclerView.Adapter<SavedSearchAdapter.ViewHolder>() {

    private val models = mutableListOf<FilterModel>()
    private val inflater = LayoutInflater.from(context)

    init {
        // With stable ids, RecyclerView tracks rows by getItemId, which returns each model's id,
        // so two models sharing an id would be treated as the same row.
        setHasStableIds(true)
    }

    fun setList(models: List<FilterModel>) {
        this.models.clear()
        this.models.addAll(models)
        notifyDataSetChanged()
    }

    /**
     * Matching by id rather than by reference lets a caller pass a copy with the same id. An id
     * that is not in the list does nothing, and only the first match is removed.
     */
    fun removeItem(model: FilterModel) {
        val index = models.indexOfFirst { it.id == model.id }
        if (index >= 0) {
            models.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    class ViewHolder(
        view: View,
        private val onClick: (Int) -> Unit,
        private val onMoreClick: (Int, View) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        init {
            with(itemView) {
                // The position is read when the click happens, not when the row is bound. After
                // removeItem shifts the rows, a click still maps to the current index; a row
                // being removed has none and ignores it.
                setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition) }
                findViewById<AppCompatImageView>(R.id.more)
                    .setOnClickListener { view -> if (adapterPosition != RecyclerView.NO_POSITION) onMoreClick(adapterPosition, view) }
            }
        }

        fun bind(model: FilterModel) = with(itemView) {
            findViewById<AppCompatTextView>(R.id.title).text = model.title
            findViewById<AppCompatTextView>(R.id.description).text = model.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        inflater.inflate(R.layout.view_saved_search_list_item, parent, false),
        { position -> onItemClick(models[position]) },
        { position, view -> onMoreClick(models[position], view) }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(models[position])

    override fun getItemCount() = models.size

    override fun getItemId(position: Int) = models[position].id
}
