/*
 * Checks location permission against the given Context on every call, caching nothing, so a
 * permission granted or revoked while the app runs shows up at the next check.
 */
package com.valnolia.move.application.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionHelper(private val context: Context) {

    /**
     * Either the fine or the coarse location permission is enough.
     */
    fun isLocationPermissionGranted(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
