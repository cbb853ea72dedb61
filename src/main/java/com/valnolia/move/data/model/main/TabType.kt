/*
 * Groups an Int image, a title and a subtitle with the category types listed under them.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.filter.CategoryType

class TabType(val image: Int, val title: String, val subtitle: String,
              val categories: List<CategoryType>)
