/*
 * Another LocationException subtype, also without message or cause, told apart only by type.
 */
package com.valnolia.move.application.helpers

class LocationPermissionNotGrantedException : LocationException()
