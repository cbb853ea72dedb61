/*
 * Sealed root of main-screen entries, where each subclass sets its own fixed type tag.
 */
package com.valnolia.move.data.model.main

sealed class MainModel(val type: MainModelType)
