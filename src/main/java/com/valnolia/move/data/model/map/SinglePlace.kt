/*
 * A final Places subtype that adds nothing to the inherited place fields.
 */
package com.valnolia.move.data.model.map

class SinglePlace: Places()
