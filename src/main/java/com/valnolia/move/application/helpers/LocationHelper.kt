package com.valnolia.move.application.helpers

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import io.reactivex.Single

/**
 * The device location through Android's LocationManager. Without the location permission every
 * Single fails with LocationPermissionNotGrantedException.
 */
class LocationHelper(
    private val locationManager: LocationManager,
    private val permissionHelper: PermissionHelper
) {

    fun isLocationEnable(): Boolean = enabledProviders().isNotEmpty()

    /**
     * The next fix from the first enabled provider (GPS first); fails with
     * LocationNotFoundException when no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    fun getLocationSingle(): Single<Location> = Single.create { emitter ->
        if (!permissionHelper.isLocationPermissionGranted()) {
            emitter.onError(LocationPermissionNotGrantedException())
            return@create
        }
        val provider = enabledProviders().firstOrNull()
        if (provider == null) {
            emitter.onError(LocationNotFoundException())
            return@create
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationManager.removeUpdates(this)
                emitter.onSuccess(location)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        emitter.setCancellable { locationManager.removeUpdates(listener) }
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
    }

    /**
     * The newest last known location of any provider; fails with LocationNotFoundException when
     * none has one.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Single<Location> = Single.fromCallable {
        if (!permissionHelper.isLocationPermissionGranted()) throw LocationPermissionNotGrantedException()
        locationManager.allProviders
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: throw LocationNotFoundException()
    }

    private fun enabledProviders(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
}
