/*
 * An open subtype of AbstractPoint that adds no members of its own.
 */
package com.valnolia.move.data.model.map

open class Point: AbstractPoint()
