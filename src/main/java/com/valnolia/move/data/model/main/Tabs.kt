/*
 * Main-screen list entry of category components, tagged with the Tabs type.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.filter.CategoryComponent

class Tabs(list: List<CategoryComponent>): MainModelList<CategoryComponent>(MainModelType.Tabs, list)
