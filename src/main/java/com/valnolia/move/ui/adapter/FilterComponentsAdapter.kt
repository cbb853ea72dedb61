/*
 * Shows the filter screen as a list of rows, each built for one filter component. The owner hands
 * in a component list through setComponents, and each component's type decides both the row layout
 * and the holder class. Interactive holders get the shared filterStorage and the updateComponents
 * callback when they are created. The location row reads its place through getFilterPlace, and
 * updateFilterPlace only asks that row to redraw. The bargain row takes its data from
 * getCategories rather than from its component.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.data.model.filter.CategoryComponent
import com.valnolia.move.data.model.filter.Component
import com.valnolia.move.data.model.filter.ComponentType
import com.valnolia.move.data.model.filter.FilterPlace
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.ui.adapter.viewholder.filter.BargainViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.CheckboxViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.DividerViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.FilterSelectViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.HeaderViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.LocationViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.PriceRangeViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.RangesViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.RoomsViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.SelectSubcategoriesViewHolder
import com.valnolia.move.ui.adapter.viewholder.filter.ViewHolder

/**
 * The lambdas are not called here. They are handed to the holders, or called when a row is bound,
 * so the owner supplies live values instead of copies.
 */
class FilterComponentsAdapter(private val context: Context,
                              private val filterStorage: FilterStorage,
                              private val getFilterPlace: () -> FilterPlace,
                              private val getCategories: () -> List<CategoryComponent>,
                              private val updateCategory: (CategoryComponent) -> Unit,
                              private val updateComponents: () -> Unit,
                              private val openLocationSelect: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Owned by the adapter and replaced only through setComponents, so a caller changing its own
   * list afterwards does not affect what is shown.
   */
  private val components: MutableList<Component> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // viewType is the ordinal returned by getItemViewType, so indexing values() gives back the
    // same type. For example, a component whose type has ordinal 3 yields viewType 3, and
    // values()[3] is that type again.
    val type = ComponentType.values()[viewType]
    return when (type) {
      ComponentType.filterBlock -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_header, parent, false)
        HeaderViewHolder(layout)
      }
      ComponentType.bargainAndCategory -> {
        val layout = inflater.inflate(
            R.layout.view_filter_list_item_barging, parent, false)
        BargainViewHolder(layout, filterStorage, updateCategory, updateComponents)
      }
      ComponentType.checkbox -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_checkbox, parent, false)
        CheckboxViewHolder(layout, filterStorage, updateComponents)
      }
      ComponentType.geoMultiSelect -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_location, parent, false)
        LocationViewHolder(layout, getFilterPlace, openLocationSelect)
      }
      ComponentType.price -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_price_ranges, parent, false)
        PriceRangeViewHolder(layout, filterStorage, updateComponents)
      }
      ComponentType.rooms -> {
        val layout = inflater.inflate(R.layout.view_filter_list_item_rooms, parent, false)
        RoomsViewHolder(layout, filterStorage, updateComponents)
      }
      ComponentType.filterSelect -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_filter_select, parent, false)
        FilterSelectViewHolder(layout, filterStorage, updateComponents)
      }
      ComponentType.selectSubcategories -> {
        // Subcategory selection reuses the rooms layout, so its holder must find the same views
        // that RoomsViewHolder uses.
        val layout = inflater.inflate(R.layout.view_filter_list_item_rooms, parent, false)
        SelectSubcategoriesViewHolder(layout, filterStorage, updateComponents)
      }
      ComponentType.fromTo -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_ranges, parent, false)
        RangesViewHolder(layout, filterStorage)
      }
      ComponentType.divider -> {
        val layout =
            inflater.inflate(R.layout.view_filter_list_item_divider, parent, false)
        DividerViewHolder(layout)
      }
      else -> {
        val layout = inflater.inflate(R.layout.view_filter_list_item, parent, false)
        ViewHolder(layout)
      }
    }
  }

  /**
   * The branch is chosen by the holder's class, not by the component type. A holder that matches
   * no branch is left as it was inflated and is not bound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val component = components[position]
    when (holder) {
      is BargainViewHolder -> {
        // This row ignores its component and is filled from the current category list on every
        // bind.
        holder.bind(getCategories.invoke())
      }
      is HeaderViewHolder -> {
        holder.bind(component)
      }
      is CheckboxViewHolder -> {
        holder.bind(component)
      }
      is LocationViewHolder -> {
        // Takes no component, because the place is read through the getFilterPlace lambda given at
        // creation. That is why rebinding alone refreshes it.
        holder.bind()
      }
      is PriceRangeViewHolder -> {
        holder.bind(component)
      }
      is RoomsViewHolder -> {
        holder.bind(component)
      }
      is FilterSelectViewHolder -> {
        holder.bind(component, context)
      }
      is SelectSubcategoriesViewHolder -> {
        holder.bind(component)
      }
      is RangesViewHolder -> {
        holder.bind(component)
      }
      is ViewHolder -> {
        holder.bind(component)
      }
    }
  }

  /**
   * Pairs with the values() lookup in onCreateViewHolder. Both use the same enum at runtime, so
   * reordering its entries keeps them in step.
   */
  override fun getItemViewType(position: Int) = components[position].type.ordinal

  override fun getItemCount() = components.size

  fun setComponents(components: List<Component>) {
    this.components.clear()
    this.components.addAll(components)
    // Rebinds every row, so each row reads its values again from filterStorage and the lambdas.
    this.notifyDataSetChanged()
  }

  fun updateFilterPlace(place: FilterPlace) {
    // indexOfFirst returns -1 when there is no location row, and the update is then skipped. Only
    // the first such row is refreshed.
    val componentIndex = components.indexOfFirst { it.type == ComponentType.geoMultiSelect }
    if (componentIndex >= 0) {
      // Replace the location component with a fresh copy of itself, and rebind its row, whose
      // holder reads the place through getFilterPlace.
      components[componentIndex] = components[componentIndex].copy()
      notifyItemChanged(componentIndex)
    }
  }
}
