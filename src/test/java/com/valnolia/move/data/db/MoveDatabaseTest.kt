/*
 * Exercises MoveDatabase's DAOs on the database DbModule provides. A filter row is overwritten
 * under one id and read back after a close and reopen. A viewed search item and a viewed map
 * object are each saved twice. Each save is a Completable finished with blockingAwait before the
 * next step, so later reads see the writes. Rx reads use blockingGet or test(), and counts and
 * lookups by id are read directly from the DAOs.
 */
package com.valnolia.move.data.db

import androidx.room.EmptyResultSetException
import com.valnolia.move.data.db.model.FilterDbStructure
import com.valnolia.move.data.db.model.ViewedMapObjectDbStructure
import com.valnolia.move.data.model.filter.CategoryType
import com.valnolia.move.data.model.map.Coords
import com.valnolia.move.data.model.map.Distance
import com.valnolia.move.data.model.map.DistanceType
import com.valnolia.move.data.model.map.MovementType
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.util.FilterStorage
import com.valnolia.move.di.module.DbModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

// A plain Application: these tests build the data layer themselves.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class MoveDatabaseTest {
    /**
     * A var because the first test closes this instance and replaces it with one reopened over the
     * same file.
     */
    private var db = open()

    // The app's own database file, so a reopen reads the same file.
    private fun open() = DbModule().provideDatabase(RuntimeEnvironment.getApplication())

    @After fun close() = db.close()

    @Test fun filterRowSurvivesReopenAndStillSelectsItsValues() {
        val dao = db.filterDao()
        dao.save(FilterDbStructure(3929, mapOf("category" to 1, "rooms" to listOf(-1, 2)), "", "")).blockingAwait()
        // Saved again under 3929, which must replace the first row as a whole, not merge the two
        // maps.
        dao.save(FilterDbStructure(3929, mapOf("category" to CategoryType.land.category, "bargain" to 9), "", "")).blockingAwait()
        db.close()
        db = open()

        val row = db.filterDao().getById(3929).blockingGet()
        // One row rather than two: the second save took the first one's place.
        assertEquals(1, db.filterDao().getCount())
        val storage = FilterStorage(row.map.toMutableMap())
        assertEquals(CategoryType.land, storage.getCategory())
        assertEquals(9, storage.getBargainId())
        // Rooms were only in the first map, so finding none shows the row was replaced rather than
        // merged.
        assertEquals(null, storage["rooms"])
        // An id with no row makes the Single fail with Room's EmptyResultSetException instead of
        // emitting anything.
        db.filterDao().getById(1).test().assertError(EmptyResultSetException::class.java)
    }

    @Test fun viewedItemSavedTwiceStaysOneRowWithItsValues() {
        val dao = db.viewedSearchItemDao()
        val item = item(17)
        dao.save(item.toViewedDbStructure()).blockingAwait()
        dao.save(item.toViewedDbStructure()).blockingAwait()

        assertEquals(1, dao.getCount())
        // Converting to the row form and back must give a SearchItem equal to the original.
        assertEquals(item, dao.getList(10, 0).blockingGet().single().toModel())
        assertNotNull(dao.get(17))
    }

    @Test fun viewedMapObjectSavedTwice() {
        val dao = db.viewedMapObjectDao()
        dao.save(ViewedMapObjectDbStructure(7)).blockingAwait()
        dao.save(ViewedMapObjectDbStructure(7)).blockingAwait()
        assertNotNull(dao.get(7))
        // An id never saved yields null rather than an error.
        assertNull(dao.get(8))
    }

    /**
     * A listing with every constructor argument filled in, including a Distance, so the round trip
     * above compares real values.
     */
    private fun item(id: Long) = SearchItem(
        id, "Tverskaya 1", listOf("http://img/1.png"), listOf("2 rooms", "54 m²"), Coords(55.75, 37.61),
        "7.5 mln", 7_500_000, "140 000 per m²", 140_000, Date(1_700_000_000_000), 1_700_000_000,
        Date(1_690_000_000_000), 1, "+70000000000", 9, null, null,
        Distance(DistanceType.Metro, "Pushkinskaya", 300, MovementType.Foot, "5 min", listOf()), false
    )
}
