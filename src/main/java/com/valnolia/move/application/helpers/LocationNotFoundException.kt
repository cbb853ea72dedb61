/*
 * A LocationException subtype that carries no message or cause of its own.
 */
package com.valnolia.move.application.helpers

class LocationNotFoundException : LocationException()
