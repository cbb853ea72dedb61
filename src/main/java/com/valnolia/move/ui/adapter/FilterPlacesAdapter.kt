package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.FilterSearchPlace

/**
 * Lists search places. A tap reports the place at the holder's current adapter position.
 */
class FilterPlacesAdapter(context: Context,
                          private val onClick: (FilterSearchPlace) -> Unit) :
    RecyclerView.Adapter<FilterPlacesAdapter.ViewHolder>() {
  private val inflater = LayoutInflater.from(context)
  private val places: MutableList<FilterSearchPlace> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layout =
        inflater.inflate(R.layout.view_filter_place_list_item, parent, false)
    // The position is looked up in places at click time, not at bind time, so after setPlaces a
    // tap maps into the new list; a tap before the next layout, with no position yet, is ignored.
    return ViewHolder(layout) { position -> onClick.invoke(places[position]) }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(places[position])
  }

  override fun getItemCount() = places.size

  /**
   * The click listener is set once in init because holders are recycled. bind only updates the
   * title.
   */
  open class ViewHolder(view: View,
                        private val onClick: (Int) -> Unit) :
      RecyclerView.ViewHolder(view) {
    fun bind(place: FilterSearchPlace) {
      itemView.findViewById<AppCompatTextView>(R.id.placeTitle).text = place.title
    }

    init {
      itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick.invoke(adapterPosition) }
    }
  }

  fun setPlaces(places: List<FilterSearchPlace>) {
    this.places.clear()
    this.places.addAll(places)
    this.notifyDataSetChanged()
  }
}
