/*
 * Enumerates section kinds as lowercase constants, so their name() values are lowercase too;
 * object is backtick-quoted because it is a Kotlin keyword, and Kotlin code must refer to it the
 * same way.
 */
package com.valnolia.move.data.model.`object`

enum class SectionType {
    header,
    tags,
    newbuilding,
    price_history,
    description,
    geo,
    building,
    status,
    statistics,
    contacts,
    developer,
    images,
    similar,
    near,
    districts_rate,
    `object`,
    properties,
    plans,
    additionalObject,
    additionalBuilding,
    conditionalBuilding
}
