package com.valnolia.move

import listingserver.ListingServer

/**
 * The listing server stand-in, started on a free port the first time a test asks for it; the
 * move.server.url setting then points the app's Api and complaint list at it.
 */
object TestServer {
    val server: ListingServer by lazy {
        ListingServer.start(0).also { System.setProperty("move.server.url", it.url()) }
    }
}
