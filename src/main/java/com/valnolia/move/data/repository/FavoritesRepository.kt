/*
 * Keeps favorites in step between the server and a local table of ids: add and remove hit the
 * server then the DAO, and listing sends the local ids to the server.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.data.db.dao.FavoritesDao
import com.valnolia.move.data.db.model.FavoriteDbStructure
import com.valnolia.move.data.model.search.SearchItem
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.util.DateConverter
import io.reactivex.Completable
import io.reactivex.Single

class FavoritesRepository(
    private val api: Api,
    private val favoritesDao: FavoritesDao,
    private val dateConverter: DateConverter
) {

    fun addToFavorites(itemId: Long): Completable{
        // concatArray subscribes in order, so the local save starts only after the server call
        // completes and is skipped if it fails.
        return Completable.concatArray(
            api.addToFavorites(itemId),
            favoritesDao.save(FavoriteDbStructure(itemId))
        )
    }

    fun removeFromFavorites(itemId: Long): Completable {
        return Completable.concatArray(
            api.removeFromFavorites(itemId),
            favoritesDao.delete(FavoriteDbStructure(itemId))
        )
    }

    fun getFavorites(): Single<List<SearchItem>>{
        // Local ids 3 and 7 are sent as "3, 7"; null items from the server become an empty list.
        return favoritesDao.getList()
            .flatMap { dbList ->
                api.getFavorites(dbList.map { it.favoriteId }.joinToString(", "))
            }
            .map { response ->
                response.items?.map { it.toModel(dateConverter) } ?: ArrayList()
            }
    }

    fun isFavorite(itemId: Long): Boolean{
        return favoritesDao.get(itemId) != null
    }
}
