/*
 * Builds a price marker for the Yandex map as an image plus a horizontal anchor fraction. A
 * horizontal LinearLayout gets an optional count badge followed by a price label. Each label has a
 * MaterialShapeDrawable background with rounded corners, an elevation shadow and a triangle on its
 * bottom edge. The whole row is rendered to a bitmap through getBitmap. Whether a count is present
 * decides which label carries the triangle and which corners are rounded.
 */
package com.valnolia.move.ui.view.map.drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valnolia.move.R
import com.valnolia.move.application.extension.dpToPx
import com.valnolia.move.application.extension.getBitmap
import com.valnolia.move.application.extension.getCompatColor
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.yandex.runtime.image.ImageProvider

class PlaceViewProvider(
    private val context: Context,
    private val price: String,
    private val count: String? = null,
    viewed: Boolean = false
) {
    private val countColor = Color.WHITE
    /**
     * Viewed places use the common text colour as the price fill, and all others use the polygon
     * stroke colour.
     */
    private val priceColor = if (viewed) context.getCompatColor(R.color.commonTextColor)
    else context.getCompatColor(R.color.mapPolygonStrokeColor)
    private val shadowColor = context.getCompatColor(R.color.shadow_center)
    private val priceTextColor = Color.WHITE
    private val countTextColor = context.getCompatColor(R.color.mapClusterBackgroundColor)

    /**
     * The same padding goes around the root and inside each label, and it also feeds the anchor
     * formula below.
     */
    private val textPadding = context.dpToPx(6f).toInt()
    /**
     * Sets the corner radius, and 1.5 times it sets the size of the triangle pointer.
     */
    private val radius = context.dpToPx(4f)

    /**
     * Builds new views on every call, so repeated calls render separate bitmaps.
     */
    fun getProviderAndAnchorPoint(): Pair<ImageProvider, Double> {
        val rootView = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setPadding(textPadding, textPadding, textPadding, textPadding)
            // With clipping off, children may draw past their bounds into the root's padding.
            clipChildren = false
            clipToPadding = false
            orientation = LinearLayout.HORIZONTAL
        }

        var countWidth = 0
        // Any non-null count, even an empty string, adds the badge.
        if (count != null) {
            val countView = AppCompatTextView(context)
            countView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                text = count
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(countTextColor)
                setPadding(textPadding, textPadding, textPadding, textPadding)
                setBackgroundResource(R.drawable.multi_place_count_background)

                // The badge rounds only its left corners, so its square right side meets the price
                // label, and its bottom edge gets an outward triangle.
                val shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                    .setBottomEdge(
                        TriangleEdgeTreatment(
                            radius * 1.5f,
                            false
                        )
                    )
                    .build()
                val shapeDrawable =
                    MaterialShapeDrawable(shapeAppearanceModel).also {
                        it.fillColor = ColorStateList.valueOf(countColor)
                        it.paintStyle = Paint.Style.FILL
                        it.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
                        it.elevation = 5.0f
                        it.setShadowColor(shadowColor)
                    }
                background = shapeDrawable
            }
            rootView.addView(countView)
            // The badge is rendered once here only to learn its width for the anchor.
            countWidth = countView.getBitmap().width
        }

        val priceView = AppCompatTextView(context)
        priceView.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            text = price
            setTextColor(priceTextColor)
            setPadding(textPadding, textPadding, textPadding, textPadding)

            val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            // When count is null or empty, the price label carries the triangle itself.
            if (count.isNullOrEmpty()) {
                shapeAppearanceModel.setBottomEdge(
                    TriangleEdgeTreatment(
                        radius * 1.5f,
                        false
                    )
                )
            }
            // Left corners are rounded only when count is null or blank; otherwise they stay
            // square against the badge. Right corners are always rounded.
            val shapeDrawable = MaterialShapeDrawable(
                shapeAppearanceModel.setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    if (count.isNullOrBlank()) radius else 0f
                )
                    .setBottomLeftCorner(
                        CornerFamily.ROUNDED,
                        if (count.isNullOrBlank()) radius else 0f
                    )
                    .setBottomRightCorner(CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .build()
            ).also {
                it.fillColor = ColorStateList.valueOf(priceColor)
                it.paintStyle = Paint.Style.FILL
                it.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
                it.elevation = 5.0f
                it.setShadowColor(shadowColor)
            }
            background = shapeDrawable
        }
        rootView.addView(priceView)

        // Rendered on its own, like the badge, to measure its width for the anchor.
        val priceWidth = priceView.getBitmap().width

        // The anchor sits at the middle of the badge, where its triangle is, inside the root's
        // padding. For example, a 40 px badge, a 100 px price and 12 px padding give 32 / 164,
        // about 0.195. Without a count, 0.5 centres the anchor under the price.
        val anchorX = if (count != null)
            (textPadding + countWidth * 0.5) / (textPadding * 2 + countWidth + priceWidth)
        else 0.5

        // The returned image is the whole row, badge and price together, rendered to one bitmap.
        return Pair(
            ImageProvider.fromBitmap(rootView.getBitmap()),
            anchorX
        )
    }
}
