/*
 * Sealed root of place-loading failures, so a when over its subclasses can be exhaustive.
 */
package com.valnolia.move.data.exceptions

sealed class PlacesException: RuntimeException()
