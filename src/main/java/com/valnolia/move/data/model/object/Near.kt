/*
 * Groups a list of NearItem entries under one shared title.
 */
package com.valnolia.move.data.model.`object`

data class Near(val title:String,val items:List<NearItem>)
