package com.valnolia.move

import com.valnolia.move.Ui.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the listing server, then the app as a device starts it (App, then the
 * launcher activity) under Robolectric; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun launch() {
        val activity = Ui.launch(firstRun = true).get()
        // Gives the first loads (server, database) two seconds to arrive.
        Ui.run(2000)
        println("Listing server: " + TestServer.server.url())
        println("First screen (" + activity.supportFragmentManager.fragments.joinToString { it.javaClass.simpleName } + "):")
        activity.texts.forEach { println("  " + it) }
    }
}
