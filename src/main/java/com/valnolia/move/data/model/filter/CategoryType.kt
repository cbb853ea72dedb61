/*
 * Property categories, each with the integer code stored in category, numbered 1 to 10.
 */
package com.valnolia.move.data.model.filter

enum class CategoryType(val category: Int) {

    flats(1),
    houses(2),
    land(3),
    commercial(4),
    garages(5),
    elite(6),
    rooms(7),
    flatsForDay(8),
    housesForDay(9),
    _bedForDay(10),

}
