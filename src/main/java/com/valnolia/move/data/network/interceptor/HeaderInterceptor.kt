/*
 * OkHttp interceptor that stamps every outgoing request with a fixed platform header and a did
 * header holding the given device id.
 */
package com.valnolia.move.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(private val deviceId: String) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header of the same name already on the request is kept beside
        // the new one.
        val builder: Request.Builder = chain.request().newBuilder().apply {
            addHeader(HEADER_NAME_PLATFORM, HEADER_VALUE_PLATFORM)
            addHeader(HEADER_NAME_DEVICE_ID, deviceId)
        }

        return chain.proceed(builder.build())
    }

    companion object {
        private const val HEADER_NAME_PLATFORM = "platform"
        private const val HEADER_VALUE_PLATFORM = "android"
        private const val HEADER_NAME_DEVICE_ID = "did"
    }
}
