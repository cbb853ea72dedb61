/*
 * Checks how FilterStorage switches the price mode by moving the bounds between the
 * price_min/price_max and price_square_min/price_square_max keys. It also checks how getPriceBy
 * reads the mode back from which keys hold values.
 */
package com.valnolia.move.data.util

import com.valnolia.move.data.model.filter.PriceByType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FilterStorageTest {

    @Test fun priceBySwitchMovesTheBoundsToTheOtherPair() {
        val storage = FilterStorage(mutableMapOf("price_min" to 100, "price_max" to 200L))
        // The maximum goes in as the Long 200L, but the checks below expect the Int 200, so moving
        // a bound yields an Int.
        assertEquals(PriceByType.byTotal, storage.getPriceBy())

        storage.setPriceBy(PriceByType.bySquare)
        assertEquals(100, storage["price_square_min"])
        assertEquals(200, storage["price_square_max"])
        assertFalse(storage.properties.containsKey("price_min") || storage.properties.containsKey("price_max"))
        assertEquals(PriceByType.bySquare, storage.getPriceBy())

        // Asking for the mode already in force keeps the bounds where they are.
        storage.setPriceBy(PriceByType.bySquare)
        assertEquals(100, storage["price_square_min"])

        storage.setPriceBy(PriceByType.byTotal)
        // The old keys may stay behind with null values, so nulls are filtered out before
        // comparing.
        assertEquals(mapOf("price_min" to 100, "price_max" to 200), storage.properties.filterValues { it != null })
    }

    @Test fun withoutBoundsTheLastChosenModeStands() {
        val storage = FilterStorage(mutableMapOf())
        storage.setPriceBy(PriceByType.bySquare)
        assertEquals(PriceByType.bySquare, storage.getPriceBy())
        storage["price_min"] = 5
        // Once a total bound is present it decides the mode, overriding the square mode chosen
        // earlier.
        assertEquals(PriceByType.byTotal, storage.getPriceBy())
    }
}
