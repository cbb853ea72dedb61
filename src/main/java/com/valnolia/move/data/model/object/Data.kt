/*
 * Wraps a list of Block values as one data holder.
 */
package com.valnolia.move.data.model.`object`

data class Data(val blocks: List<Block>) {
}
