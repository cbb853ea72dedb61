/*
 * All fields are private, so outside code cannot read id, name or address directly.
 */
package com.valnolia.move.data.model.`object`

data class NewBuildingBlockData( private val id:Int, private val name:String ,private val address:String)
