/*
 * RestApiException subtype with no extra state, identified purely by its class.
 */
package com.valnolia.move.data.network

class ServerProblemException : RestApiException()
