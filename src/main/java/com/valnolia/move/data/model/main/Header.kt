/*
 * Main-screen entry carrying a filter place and tagged with the Header type.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.filter.FilterPlace

class Header(val place: FilterPlace): MainModel(MainModelType.Header)
