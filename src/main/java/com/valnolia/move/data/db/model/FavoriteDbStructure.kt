/*
 * Room table row that stores only a favorite's id, used as its primary key.
 */
package com.valnolia.move.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class FavoriteDbStructure(
    @PrimaryKey
    @ColumnInfo(name = "favoriteId")
    var favoriteId: Long
)
