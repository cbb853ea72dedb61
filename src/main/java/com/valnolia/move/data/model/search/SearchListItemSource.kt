/*
 * Serializable base that gives listings and ads a shared id, so they can share one list.
 */
package com.valnolia.move.data.model.search

import java.io.Serializable

open class SearchListItemSource(
    open val id: Long
) : Serializable
