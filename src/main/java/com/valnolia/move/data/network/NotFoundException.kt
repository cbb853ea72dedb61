/*
 * RestApiException subtype carrying no message; only its type conveys information.
 */
package com.valnolia.move.data.network

class NotFoundException : RestApiException()
