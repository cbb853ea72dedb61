/*
 * Reports analytics events to the AppsFlyer SDK, naming each by its action, and one shared
 * listener logs each request's outcome.
 */
package com.valnolia.move.application.helpers

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.valnolia.move.data.model.TrackEvent

class AppsFlyerHelper(private val context: Context) {

    fun trackEvent(event: TrackEvent) {
        // The event is sent with an empty value map, and errors reach only the debug log, never
        // the caller.
        AppsFlyerLib.getInstance().logEvent(context, event.action, emptyMap(), eventListener)
    }

    private val eventListener: AppsFlyerRequestListener = object : AppsFlyerRequestListener {
        override fun onSuccess() {
            Log.d(TAG, "eventListener, success")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            Log.d(TAG, "eventListener, error[code=$errorCode, error=$errorDesc]")
        }
    }

    companion object {
        private const val TAG = "AppsFlyerHelper"
    }
}
