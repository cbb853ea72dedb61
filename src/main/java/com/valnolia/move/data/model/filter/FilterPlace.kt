/*
 * A named map area: a MapKit bounding box plus an integer region code.
 */
package com.valnolia.move.data.model.filter

import com.yandex.mapkit.geometry.BoundingBox

data class FilterPlace(
        val title: String,
        val box: BoundingBox,
        val regionCode: Int,
)
