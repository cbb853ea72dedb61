package com.valnolia.move

import listingserver.ListingServer

/**
 * The listing server stand-in, started on a free port the first time a test asks for it; the
 * move.server.url setting then points the app's Api and complaint list at it.
 */
object TestServer {
    private val started: ListingServer by lazy { ListingServer.start(0) }

    /** Each read points the setting here again: a test class in another Robolectric sandbox has a server of its own. */
    val server: ListingServer get() = started.also { System.setProperty("move.server.url", it.url()) }
}
