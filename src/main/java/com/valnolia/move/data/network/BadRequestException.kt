/*
 * RestApiException subtype adding no fields, message or cause of its own.
 */
package com.valnolia.move.data.network

class BadRequestException : RestApiException()
