/*
 * Binds each AdditionalBlock of an object card to a row holding a title and a nested list of tags.
 * ViewHolder.bind turns the block's details into TagItem values in one of two ways, chosen by
 * AdditionalBlockType. It hands them to a TagsAdapter on the row's detailsList and adds a divider
 * decoration keyed to that tag list's last index. Tags of the image kind get an icon looked up
 * from their own text, with a fallback drawable for text that is not listed.
 */
package com.valnolia.move.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.setItemDecoration
import com.valnolia.move.data.model.`object`.AdditionalBlock
import com.valnolia.move.data.model.`object`.AdditionalBlockType
import com.valnolia.move.data.model.`object`.TagItem
import com.valnolia.move.ui.view.DividerItemDecorator
import kotlinx.android.synthetic.main.view_object_card_list_item_additional.view.detailsList
import kotlinx.android.synthetic.main.view_object_card_list_item_additional.view.title

/**
 * blocks is read by position and not modified here, so the row count stays the same for the
 * adapter's life.
 */
class ObjectCardAdditionalAdapter(private val blocks: List<AdditionalBlock>) :
    RecyclerView.Adapter<ObjectCardAdditionalAdapter.ViewHolder>() {

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(block: AdditionalBlock) {
            // Text details need at least two entries per row: label at 0 and value at 1.
            // TextWithImage shows every entry of its rows as its own tag.
            val tags = when (block.type) {
                // A row [a, b, c] yields TagItem(a, b), and anything past index 1 is ignored. A
                // row shorter than two entries throws IndexOutOfBoundsException.
                AdditionalBlockType.Text -> block.details.map { TagItem(it[0], it[1]) }
                // Rows [[x, y], [z]] flatten to three tags x, y and z. Each has an empty second
                // value and an icon chosen from its own text.
                AdditionalBlockType.TextWithImage -> block.details.flatten().map {
                    TagItem(it, "", getImageForBlock(it))
                }
            }
            itemView.title.text = block.title
            // Only Text blocks show their title. For TextWithImage the view is GONE, so it takes
            // no space in the row.
            itemView.title.visibility = if (block.type == AdditionalBlockType.Text) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A new TagsAdapter is built on each bind, so a recycled holder does not keep the tags
            // of its earlier block.
            itemView.detailsList.adapter = TagsAdapter(tags, true)
            // The listener returns false only for tags.lastIndex, so every tag except the last may
            // get a divider. A rebound holder replaces the divider of its previous block.
            itemView.detailsList.setItemDecoration(
                DividerItemDecorator
                    .with(itemView.context)
                    .setDrawListener { it != tags.lastIndex }
                    .build()
            )
        }

        /**
         * Matching is on the lowercased key, so differently capitalised text hits the same branch,
         * and toLowerCase() uses the device's default locale. Several keys share one drawable,
         * such as ic_wc or ic_prepayment. Any text that is not listed falls back to defaultImage.
         */
        private fun getImageForBlock(key: String, defaultImage: Int = R.drawable.ic_by_default) =
            when (key.toLowerCase()) {
                "туалет" -> R.drawable.ic_wc
                "баня/сауна" -> R.drawable.ic_sauna
                "телевизор" -> R.drawable.ic_tv
                "стиральная машина" -> R.drawable.ic_washer
                "посудомоечная машина" -> R.drawable.ic_washer_dishes
                "пмж (с возможностью пмж)" -> R.drawable.ic_pmg
                "телефон" -> R.drawable.ic_callfilled
                "ипотека" -> R.drawable.ic_mortgage
                "мусоропровод" -> R.drawable.ic_garbage
                "свободная планировка" -> R.drawable.ic_floor_plan
                "холодильник" -> R.drawable.ic_fridge
                "электричество" -> R.drawable.ic_electro
                "заселение с детьми" -> R.drawable.ic_baby
                "канализация" -> R.drawable.ic_sewerage
                "с животными" -> R.drawable.ic_animals
                "с детьми" -> R.drawable.ic_baby
                "интернет" -> R.drawable.ic_wifi
                "агентская комиссия" -> R.drawable.ic_agency
                "газ" -> R.drawable.ic_gas
                "душ" -> R.drawable.ic_shower
                "пмж" -> R.drawable.ic_pmg
                "лифт" -> R.drawable.ic_lift
                "торг" -> R.drawable.ic_bargain
                "агентам не беспокоить" -> R.drawable.ic_no_agent
                "парковка" -> R.drawable.ic_parcking
                "бассейн" -> R.drawable.ic_basin
                "мебель на кухне" -> R.drawable.ic_kitchen_forniture
                "туалет в доме" -> R.drawable.ic_wc
                "заселение с животными" -> R.drawable.ic_animals
                "бильярд" -> R.drawable.ic_8
                "душ в доме" -> R.drawable.ic_shower
                "отопление" -> R.drawable.ic_heating
                "на новый год" -> R.drawable.ic_new_year
                "online-показ" -> R.drawable.ic_online_show
                "залог" -> R.drawable.ic_prepayment
                "кухня" -> R.drawable.ic_kitchen
                "сауна" -> R.drawable.ic_sauna
                "предоплата" -> R.drawable.ic_prepayment
                "мягкая мебель" -> R.drawable.ic_sofa
                "водопровод" -> R.drawable.ic_water
                "мебель" -> R.drawable.ic_furniture
                "охрана" -> R.drawable.ic_security
                else -> defaultImage
            }
    }

    /**
     * There is only one view type, so viewType is ignored and every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_object_card_list_item_additional,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(blocks[position])

    override fun getItemCount() = blocks.size
}
