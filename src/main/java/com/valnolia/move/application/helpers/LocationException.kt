/*
 * Sealed root of the location errors, letting a when over them be exhaustive.
 */
package com.valnolia.move.application.helpers

sealed class LocationException : Throwable()
