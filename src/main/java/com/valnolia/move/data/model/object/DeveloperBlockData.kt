/*
 * Developer record in which phone, logo and registerDate may be null, and registerDate can be
 * reassigned.
 */
package com.valnolia.move.data.model.`object`

import java.util.Date

data class DeveloperBlockData(val id:Int,val title:String,val phone:String?, val logo: String?,  var registerDate:Date?)
