/*
 * Thrown as a PlacesException when a places load is already running.
 */
package com.valnolia.move.data.exceptions

class PlacesAlreadyLoadingException: PlacesException()
