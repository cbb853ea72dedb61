/*
 * Holds an Int image, a title and a nullable category component, and sits outside the MainModel
 * hierarchy.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.filter.CategoryComponent

class TabListItem(val image: Int, val title: String, val component: CategoryComponent?)
