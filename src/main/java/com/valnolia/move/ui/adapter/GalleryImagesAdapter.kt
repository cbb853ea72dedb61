/*
 * Shows a fixed list of image URLs, one zoomable PhotoView per item. GlideImageLoader loads each
 * image while a progress bar is shown. The holder reports two things upward: whether the image is
 * zoomed, and a tap that carries the image's URL.
 */
package com.valnolia.move.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.valnolia.move.R
import com.valnolia.move.ui.utils.GlideImageLoader
import com.github.chrisbanes.photoview.PhotoView

/**
 * urls is fixed when the adapter is built and is never changed or re-notified here. getItemCount
 * and binding both read it directly.
 */
class GalleryImagesAdapter(context: Context,
                           private val urls: List<String> = mutableListOf(),
                           private val onImageZoomListener: (Boolean) -> Unit,
                           private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<GalleryImagesAdapter.ImageViewHolder>() {
  private val inflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
    val layout = inflater.inflate(R.layout.gallery_image_list_item, parent, false)
    return ImageViewHolder(layout, onImageZoomListener, onClick)
  }

  override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    holder.bind(urls[position])
  }

  override fun getItemCount() = urls.size

  class ImageViewHolder(itemView: View,
                        val onImageZoomListener: (Boolean) -> Unit,
                        private val onClick: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {
    /**
     * The listeners are set again on every bind, so a recycled holder reports the URL and zoom of
     * the item it now shows.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(url: String) {
      val photoView = itemView.findViewById<PhotoView>(R.id.image)
      // Zoom is limited to between one and three times the base scale, so the image cannot be
      // scaled below its fitted size.
      photoView.minimumScale = 1F
      photoView.maximumScale = 3F
      // Reports whether the image is zoomed in noticeably beyond its base scale
      photoView.setOnScaleChangeListener { _, _, _ ->
        onImageZoomListener.invoke(photoView.scale > 1.05f)
      }
      photoView.setOnViewTapListener { _, _, _ ->
        onClick.invoke(url)
      }
      val progressBar = itemView.findViewById<ProgressBar>(R.id.imageProgress)
      // The loader takes both the PhotoView and the progress bar found in this item.
      GlideImageLoader.loadWithProgress(photoView, progressBar, url)
    }
  }
}
