/*
 * Shows a full-screen, horizontally swiped gallery of image strings taken from the arguments, and
 * can be dismissed by dragging vertically. VerticalDragLayout reports the drag offset: while
 * dragging, the background fades and the pager follows. On release, the screen either closes or
 * snaps back, depending on a 100dp threshold. Zooming an image turns dragging off, and a tap
 * toggles the close button and the page counter. The system UI is switched to full-screen mode
 * only between onResume and onPause, and every way of leaving ends the whole activity.
 */
package com.valnolia.move.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.valnolia.move.R
import com.valnolia.move.application.extension.disableFullScreen
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.enableFullScreen
import com.valnolia.move.ui.adapter.GalleryImagesAdapter
import com.valnolia.move.ui.view.BackButtonListener
import com.valnolia.move.ui.view.VerticalDragLayout
import kotlin.math.abs
import kotlin.math.min

class ObjectCardGalleryFragment : BaseFragment(), BackButtonListener {
    private lateinit var images: List<String>

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.run {
            // A missing list gives an empty gallery. toList makes a read-only copy of the bundle's
            // list.
            images = getStringArrayList(IMAGES_EXTRA)?.toList() ?: emptyList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 100dp in pixels. It is the release distance that dismisses, and three times it is the
        // drag distance at which the background is fully faded. For example, at 3x density it is
        // 300px: a 450px drag gives alpha 1 - 450/900 = 0.5, and any drag of 900px or more in
        // either direction gives 0, because of abs.
        val dismissPathLength = context!!.dpToPx(100f)

        // Fade the background and move the pager while it is being dragged
        view.findViewById<VerticalDragLayout>(R.id.dragLayout)
            .setOnDragListener { dy ->
                view.findViewById<View>(R.id.backgroundColorView).alpha =
                    1 - min(abs(dy / (3 * dismissPathLength)), 1f)
                view.findViewById<ViewPager2>(R.id.imagesPager).translationY = -dy
            }

        view.findViewById<VerticalDragLayout>(R.id.dragLayout)
            .setOnReleaseDragListener { dy ->
                if (abs(dy) > dismissPathLength) {
                    // Past the threshold in either direction, the pager is hidden and
                    // onBackPressed finishes the host activity.
                    view.findViewById<ViewPager2>(R.id.imagesPager).visibility = View.GONE
                    onBackPressed()
                } else {
                    // Short of the threshold, the background returns to full opacity and the pager
                    // returns to its resting position.
                    view.findViewById<View>(R.id.backgroundColorView).alpha = 1f
                    view.findViewById<ViewPager2>(R.id.imagesPager).translationY = 0f
                }
            }

        view.findViewById<AppCompatImageButton>(R.id.buttonClose)
            .setOnClickListener { onBackPressed() }

        view.findViewById<ViewPager2>(R.id.imagesPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps the page counter in step with swipes. The call after the adapter is set covers the
        // first page.
        view.findViewById<ViewPager2>(R.id.imagesPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateImagesIndicator(position)
            }
        })
        // The adapter gets its own mutable copy of images. Zooming disables vertical dragging, so
        // panning a zoomed image cannot dismiss the gallery. Each tap flips the close button and
        // the counter separately between VISIBLE and GONE.
        view.findViewById<ViewPager2>(R.id.imagesPager).adapter = GalleryImagesAdapter(context!!,
            images.toMutableList(),
            onImageZoomListener = { isZoomed ->
                view.findViewById<VerticalDragLayout>(R.id.dragLayout).setDraggingIsEnabled(!isZoomed)
            },
            onClick = {
                view.findViewById<AppCompatImageButton>(R.id.buttonClose).visibility =
                    if (view.findViewById<AppCompatImageButton>(R.id.buttonClose).visibility == View.VISIBLE) View.GONE else View.VISIBLE

                view.findViewById<AppCompatTextView>(R.id.imagesIndicator).visibility =
                    if (view.findViewById<AppCompatTextView>(R.id.imagesIndicator).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            })
        updateImagesIndicator(0)
    }

    private fun updateImagesIndicator(position: Int) {
        // Position is zero-based, so page index 2 of 5 images shows "3 из 5".
        view!!.findViewById<AppCompatTextView>(R.id.imagesIndicator).text = "${position + 1} из ${images.size}"
    }

    override fun onResume() {
        super.onResume()
        enableFullScreen()
    }

    override fun onPause() {
        // Full-screen mode is turned off before super.onPause, so it only stays on while the
        // fragment is resumed.
        disableFullScreen()
        super.onPause()
    }

    override fun onBackPressed():Boolean {
        // The back key, the close button and the dismiss drag all finish the whole activity rather
        // than popping this fragment.
        activity!!.finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_object_card_gallery

    companion object {
        private const val IMAGES_EXTRA = "IMAGES_EXTRA"

        fun newInstance(images: List<String>): ObjectCardGalleryFragment {
            val bundle = Bundle()
            // The list is copied into an ArrayList because putStringArrayList only accepts
            // ArrayList.
            bundle.putStringArrayList(
                IMAGES_EXTRA,
                ArrayList(images)
            )
            val fragment = ObjectCardGalleryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
