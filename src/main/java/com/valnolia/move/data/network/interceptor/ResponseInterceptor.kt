/*
 * OkHttp interceptor that refuses to send a request when the device has no connection and turns
 * selected HTTP error statuses into typed exceptions; intercept checks connectivity, proceeds,
 * then passes the response to checkResponse.
 */
package com.valnolia.move.data.network.interceptor

import com.valnolia.move.data.network.BadRequestException
import com.valnolia.move.data.network.ForbiddenException
import com.valnolia.move.data.network.NotFoundException
import com.valnolia.move.data.network.ServerProblemException
import com.valnolia.move.data.network.UnauthorizedException
import com.valnolia.move.data.network.util.ConnectionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ResponseInterceptor(
    private val connectionManager: ConnectionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs before proceed, so offline calls fail with the connection manager's exception and
        // never reach the network.
        connectionManager.checkConnection()

        val request: Request = chain.request()
        val response: Response = chain.proceed(request)

        return checkResponse(response)
    }

    private fun checkResponse(response: Response): Response {
        // Only these five codes throw, after closing the response. Other error codes, such as 502
        // or 503, pass through as ordinary responses.
        when (response.code) {
            400 -> throw BadRequestException().also { response.close() }
            401 -> throw UnauthorizedException().also { response.close() }
            403 -> throw ForbiddenException().also { response.close() }
            404 -> throw NotFoundException().also { response.close() }
            500 -> throw ServerProblemException().also { response.close() }
        }
        // Any other status is returned unread and open, so closing its body is the caller's job.
        return response
    }
}
