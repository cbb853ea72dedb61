/*
 * Nested filter node that converts into a Component carrying its type, caption, children, order
 * and id; position and withCollapse are not carried over.
 */
package com.valnolia.move.data.model.filter

data class Children(
        val id: String,
        val caption: String,
        val component: ComponentType,
        val withCollapse: Boolean,
        val children: List<Component>,
        val position: Int,
        val order: Int
) {
    // Remaining Component parameters keep their defaults
    fun toComponent(): Component = Component(type = component, caption = caption, children = children, order = order, id = id)
}
