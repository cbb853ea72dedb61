/*
 * Loads a URL into an ImageView with Glide while a separate progress view is shown. The progress
 * view is made visible before the request starts, and the request listener hides it again when the
 * load either fails or succeeds.
 */
package com.valnolia.move.ui.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageLoader {
    companion object {
        fun loadWithProgress(image: ImageView, progress: View, url: String) {
            progress.apply {
                visibility = View.VISIBLE
            }

            // The request is bound to the image view's context, so Glide ties its lifetime to that
            // context.
            Glide.with(image.context)
                .load(url)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.apply {
                            visibility = View.GONE
                        }
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target instead of treating the event as consumed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.apply {
                            visibility = View.GONE
                        }
                        // Returning false lets Glide still put the loaded drawable into the image
                        // view itself.
                        return false
                    }
                })
                .into(image)
        }
    }
}
