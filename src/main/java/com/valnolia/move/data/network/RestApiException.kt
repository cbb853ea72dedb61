/*
 * Open base class, so callers can catch all its subtypes at once.
 */
package com.valnolia.move.data.network

open class RestApiException : Exception()
