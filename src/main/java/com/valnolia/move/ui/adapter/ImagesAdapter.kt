/*
 * Shows a list of image URLs in a RecyclerView, styling each row by a display mode fixed for the
 * adapter's lifetime. The adapter owns its URL list, and each ImageViewHolder applies corner
 * radius, size or margins for that mode on every bind before handing the image and progress views
 * to GlideImageLoader. Row clicks travel from the holder as an adapter position, and the adapter
 * turns that position into a URL for the listener.
 */
package com.valnolia.move.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.ui.utils.GlideImageLoader
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Copies the passed list, so setImages never empties or refills the caller's list.
 * HORIZONTAL is the default mode.
 */
class ImagesAdapter(
    context: Context,
    urls: MutableList<String> = mutableListOf(),
    private val displayMode: ImagesDisplayMode = ImagesDisplayMode.HORIZONTAL
) : RecyclerView.Adapter<ImagesAdapter.ImageViewHolder>() {

    private val urls = urls.toMutableList()

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts as a no-op, so taps before setOnClickListener do nothing; it is read at tap time, so
     * a later listener also reaches holders already created.
     */
    private var onClick: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = inflater.inflate(R.layout.search_image_list_item, parent, false)
        // The URL is looked up when the tap happens, so it reflects any list set since this holder
        // was created.
        return ImageViewHolder(itemView, displayMode) { index ->
            onClick.invoke(urls[index])
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(urls[position])
    }

    override fun getItemCount(): Int = urls.size

    /**
     * Replaces the whole list and redraws every row, since no finer change is reported.
     */
    fun setImages(urls: List<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
        notifyDataSetChanged()
    }

    fun setOnClickListener(onClick: (String) -> Unit) {
        this.onClick = onClick
    }

    class ImageViewHolder(
        itemView: View,
        private val displayMode: ImagesDisplayMode,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * 210dp converted to pixels once per holder, then reused on each bind.
         */
        private val horizontalImageHeight =
            itemView.context.dpToPx(210f).toInt()
        private val imageCornerRadius =
            itemView.context.resources.getDimension(R.dimen.common_small_space)

        init {
            itemView.setOnClickListener {
                // Skips taps while the row has no valid position, such as during removal or a
                // pending layout.
                if (adapterPosition != RecyclerView.NO_POSITION) onClick(adapterPosition)
            }
        }

        fun bind(url: String) {

            when (displayMode) {
                ImagesDisplayMode.HORIZONTAL -> {
                    itemView.findViewById<RoundedImageView>(R.id.image)
                        .cornerRadius = imageCornerRadius
                    itemView.findViewById<FrameLayout>(R.id.imageContainer).apply {
                        layoutParams.height = horizontalImageHeight
                    }.invalidate()
                }
                ImagesDisplayMode.VERTICAL -> {
                    itemView.findViewById<RoundedImageView>(R.id.image).apply {
                        cornerRadius = 0f
                        setBackgroundColor(Color.BLACK)
                    }
                    // setMargins takes pixels, so these are 8 pixels above and below, not dp.
                    itemView.findViewById<FrameLayout>(R.id.imageContainer).apply {
                        (layoutParams as RecyclerView.LayoutParams).setMargins(0, 8, 0, 8)
                    }.requestLayout()
                }
            }

            GlideImageLoader.loadWithProgress(
                itemView.findViewById<ImageView>(R.id.image),
                itemView.findViewById<ProgressBar>(R.id.imageProgress),
                url
            )
        }
    }
}
