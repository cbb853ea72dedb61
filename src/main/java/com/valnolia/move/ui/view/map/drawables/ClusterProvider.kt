/*
 * Draws a map cluster icon for the Yandex map: a white filled circle with the given text drawn
 * across its centre, with a shadow added afterwards. The constructor sets up both paints and
 * measures the text once. getImage measures the text again, sizes a square bitmap, draws into it
 * and returns the shadowed copy. Each getImage call overwrites the radius and centre fields.
 */
package com.valnolia.move.ui.view.map.drawables

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.valnolia.move.R
import com.valnolia.move.application.extension.addShadow
import com.valnolia.move.application.extension.dpToPx
import com.yandex.runtime.image.ImageProvider
import kotlin.math.abs
import kotlin.math.sqrt

class ClusterProvider(private val context: Context, private val text: String) : ImageProvider() {

    private var textSize = 0f
    private val textOffset = context.dpToPx(10f)

    private val paintText: Paint
    private val paintInnerCircle: Paint

    private val strokeWidth = context.dpToPx(0.25f)
    private val shadowSize = context.dpToPx(1.5f).toInt()
    private val shadowColor = ContextCompat.getColor(context, R.color.shadow_center)

    private var innerRadius: Float = 0f
    private var outRadius = 0f
    private val rectTextBounds: Rect

    private var cx = 0
    private var cy = 0

    init {

        val resources = context.resources
        val priceTextSize = resources.getDimension(R.dimen.map_text_size_price)

        val backgroundColor = ContextCompat.getColor(context, R.color.blue)
        val textColor = ContextCompat.getColor(context, android.R.color.white)

        paintText = Paint().apply {
            textSize = priceTextSize
            style = Paint.Style.FILL
            isAntiAlias = true
            color = backgroundColor
        }

        paintInnerCircle = Paint().apply {
            color = textColor
            isAntiAlias = true
        }
        rectTextBounds = Rect()
        paintText.getTextBounds(text, 0, text.length, rectTextBounds)
    }

    /**
     * The text doubles as the image id, so providers built with equal text report the same id.
     */
    override fun getId(): String = text

    override fun getImage(): Bitmap {
        val displayMetrics = DisplayMetrics()
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        // The !! throws if no WindowManager service is returned; only the density is read from
        // these metrics.
        windowManager!!.defaultDisplay.getMetrics(displayMetrics)

        val lengthText = paintText.measureText(text)
        val metrics = paintText.fontMetrics
        val heightText = (abs(metrics.bottom) + abs(metrics.top)).toDouble()

        val minSize = sqrt(lengthText * lengthText + heightText * heightText).toFloat()
        // Half the text box diagonal plus two 5 dp terms, doubled and rounded down. Example: text
        // 30 px wide and 40 px tall has a diagonal of 50, so at density 2 this is (25 + 10 + 10) *
        // 2 + 0.5 = 90.5, giving a 90 px square.
        val sizeBitmap = ((minSize / 2 + displayMetrics.density * 5 + 5 * displayMetrics.density) * 2 + 0.5).toInt()

        val bitmap = Bitmap.createBitmap(sizeBitmap, sizeBitmap, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Радиус внутреннего круга
        paintText.getTextBounds(text, 0, text.length, rectTextBounds)
        textSize = paintText.measureText(text)
        // The circle's size comes from the text width plus textOffset on each side, not from the
        // bitmap size above.
        innerRadius = textSize / 2 + textOffset
        outRadius = innerRadius + strokeWidth

        cx = sizeBitmap / 2
        cy = sizeBitmap / 2

        // Рисуем белый внутренний круг
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), innerRadius, paintInnerCircle)

        // Рисуем текст по центру
        canvas.drawText(
                text,
                (cx - textSize / 2),
                (cy + rectTextBounds.height() / 2).toFloat(),
                paintText)

        // The result of addShadow is returned instead of the drawn bitmap; the !! throws if it
        // returns null.
        return bitmap.addShadow(
                shadowColor,
                shadowSize,
                2.5f,
                2.5f
        )!!
    }
}
