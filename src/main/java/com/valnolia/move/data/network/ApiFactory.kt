package com.valnolia.move.data.network

import android.content.Context
import android.provider.Settings
import com.valnolia.move.data.network.interceptor.HeaderInterceptor
import com.valnolia.move.data.network.interceptor.ResponseInterceptor
import com.valnolia.move.data.network.util.ConnectionManager
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit Api for a base URL. Calls run synchronously on the subscribing thread, so an
 * exception thrown by ResponseInterceptor reaches the subscriber's onError with its own type.
 */
class ApiFactory {

    fun create(context: Context, baseUrl: String): Api {
        // The device id goes out as the did header on every call.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(deviceId))
            .addInterceptor(ResponseInterceptor(ConnectionManager(context)))
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
