/*
 * Room table row that stores only the id of a map object the user has viewed.
 */
package com.valnolia.move.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ViewedMapObjectDbStructure(
    @PrimaryKey
    @ColumnInfo(name = "objectId")
    val objectId: Long
)
