/*
 * RestApiException subtype, told apart from its siblings only by its class.
 */
package com.valnolia.move.data.network

class NetworkConnectionException : RestApiException()
