/*
 * Single callback with no arguments for a click on the map.
 */
package com.valnolia.move.ui.fragment.listener

interface MapClickListener {

    fun onMapClick()
}
