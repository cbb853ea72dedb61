/*
 * RestApiException subtype; callers tell failures apart by catching this type.
 */
package com.valnolia.move.data.network

class ForbiddenException : RestApiException()
