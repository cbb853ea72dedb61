/*
 * Checks whether the device has an active connected network, either as a Boolean or by throwing
 * NetworkConnectionException from checkConnection.
 */
package com.valnolia.move.data.network.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.valnolia.move.data.network.NetworkConnectionException

class ConnectionManager(
    private val context: Context
) {

    /**
     * Lint is silenced for the network-state permission that reading activeNetworkInfo requires.
     */
    @SuppressLint("MissingPermission")
    private fun getNetworkInfo(): NetworkInfo? {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    fun checkConnection() {
        if (!isConnected()) {
            throw NetworkConnectionException()
        }
    }

    fun isConnected(): Boolean {
        val networkInfo: NetworkInfo? = getNetworkInfo()

        // No active network gives null and so false.
        return networkInfo != null && networkInfo.isConnected
    }
}
