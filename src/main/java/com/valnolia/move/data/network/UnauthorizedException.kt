/*
 * RestApiException subtype without message or cause; its class alone signals it.
 */
package com.valnolia.move.data.network

class UnauthorizedException : RestApiException()
