/*
 * Retrofit interface declaring the backend calls. Each call returns an RxJava Single, Observable
 * or Completable that runs the request when subscribed. Search and map queries take a map the
 * caller builds, sent as form fields. Favorites, complaints and object lookups use path or query
 * values.
 */
package com.valnolia.move.data.network

import com.valnolia.move.data.network.dto.AdvertiseListDto
import com.valnolia.move.data.network.dto.BaseDto
import com.valnolia.move.data.network.dto.FavoritesListDto
import com.valnolia.move.data.network.dto.MapObjectDto
import com.valnolia.move.data.network.dto.SearchListDto
import com.valnolia.move.data.network.dto.`object`.ObjectCardDto
import com.valnolia.move.data.network.dto.`object`.PriceHistoryDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    @GET("/v5/objects/{id}")
    fun getObjectCard(@Path("id") id: Long): Single<ObjectCardDto>

    @GET("/v5/charts/object/{id}/6m/")
    fun getObjectCardPriceHistory(@Path("id") id: Long): Single<PriceHistoryDto>

    /**
     * Every entry of params becomes a form field, so the caller controls the full set of search
     * filters.
     */
    @FormUrlEncoded
    @POST("/v5/objects/list/")
    fun getSearchList(@FieldMap params: HashMap<String, Any>): Single<BaseDto<SearchListDto>>

    /**
     * ids travels as a single query string, so the caller must join several ids itself.
     */
    @GET("/v5/objects/bookmarks/")
    fun getFavorites(@Query("ids") ids: String): Single<FavoritesListDto>

    @FormUrlEncoded
    @POST("/v2/search_items/")
    fun getMapList(@FieldMap params: HashMap<String, Any>): Observable<MapObjectDto>

    @GET("/v2/bookmark/add/")
    fun addToFavorites(@Query("id") id: Long): Completable

    @GET("/v2/bookmark/remove/")
    fun removeFromFavorites(@Query("id") id: Long): Completable

    /**
     * All three values go in the URL query, not the body.
     */
    @POST("/appeal/add")
    fun sendComplain(@Query("item_id") itemId: Long, @Query("type_id") complainId: Int, @Query("text") text: String): Completable

    @FormUrlEncoded
    @POST("/v5/ads/by_point/")
    fun getAdsList(@Field("lat") latitude: Double, @Field("lng") longitude: Double): Single<AdvertiseListDto>
}
