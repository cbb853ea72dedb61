/*
 * Lists the supported navigation apps that are installed and opens a route in one of them. The
 * last known location comes from LocationHelper and becomes an app-specific URI together with the
 * target coordinates. That URI is wrapped in a VIEW intent and started. Errors, including a failed
 * location lookup, are only printed.
 */
package com.valnolia.move.application.map

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.valnolia.move.application.helpers.LocationHelper
import com.valnolia.move.data.model.map.Coords
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class MapRouteHelper(
    private val context: Context,
    private val locationHelper: LocationHelper
) {

    /**
     * The declaration order sets the order of the list that getSupportedRouteApps returns.
     */
    enum class RouteApp(val packageName: String, val appName: String) {
        YandexNavi("ru.yandex.yandexnavi", "Yandex Navigator"),
        YandexMap("ru.yandex.yandexmaps", "Yandex Maps"),
        GoogleMap("com.google.android.apps.maps", "Google Maps")
    }

    fun getSupportedRouteApps(): List<RouteApp> = RouteApp.values().filter { isPackageInstalled(it.packageName) }

    fun openRouteApp(routeApp: RouteApp, coords: Coords) {
        getIntentByRouteApp(routeApp, coords).subscribe(object : DisposableSingleObserver<Intent>() {
            override fun onSuccess(intent: Intent) {
                // The observer disposes itself on either outcome, since nothing else holds the
                // subscription.
                dispose()
                context.startActivity(intent)
            }

            override fun onError(e: Throwable) {
                dispose()
                e.printStackTrace()
            }
        })
    }

    private fun getIntentByRouteApp(routeApp: RouteApp, coords: Coords): Single<Intent> =
        locationHelper.getLastKnownLocation()
            .map { location ->
                Uri.parse(
                    when (routeApp) {
                        RouteApp.YandexMap -> {
                            "yandexmaps://maps.yandex.ru/?rtext=${location.latitude},${location.longitude}~${coords.latitude},${coords.longitude}"
                        }
                        RouteApp.YandexNavi -> {
                            "yandexnavi://build_route_on_map?lat_from=${location.latitude}&lon_from=${location.longitude}&lat_to=${coords.latitude}&&lon_to=${coords.longitude}"
                        }
                        // Only the destination goes into this URI and the fetched location is left
                        // out, yet the location lookup must still succeed before the intent is
                        // built.
                        RouteApp.GoogleMap -> {
                            "google.navigation:q=${coords.latitude},${coords.longitude}"
                        }
                    }
                )
            }.map {
                Intent(Intent.ACTION_VIEW, it).apply {
                    // Starting an activity from a non-Activity Context requires this flag.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Flags 0 asks for no extra info, since only whether the lookup throws matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
