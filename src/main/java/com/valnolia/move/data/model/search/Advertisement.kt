/*
 * Holds one advertisement, a mutable data class that can sit in search result lists alongside
 * listings.
 */
package com.valnolia.move.data.model.search

data class Advertisement(
    override var id: Long,
    var description: String,
    var imageUrl: String,
    var phone: String?,
    var price: String?,
    var title: String,
    var url: String,
    var buttons: List<String>,
    var address: String
) : SearchListItemSource(id)
