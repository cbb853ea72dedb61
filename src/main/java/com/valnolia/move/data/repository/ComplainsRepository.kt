/*
 * Loads complaint reasons and sends complaints. Loading reads JSON over a plain HttpURLConnection,
 * parses the appeals array with Gson into ComplainDto and maps each to Complain; sending delegates
 * to Api.
 */
package com.valnolia.move.data.repository

import com.valnolia.move.data.model.`object`.Complain
import com.valnolia.move.data.network.Api
import com.valnolia.move.data.network.NotFoundException
import com.valnolia.move.data.network.dto.`object`.ComplainDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class ComplainsRepository(
    private val gson: Gson,
    private val api: Api
) {

    fun loadComplains(): Single<List<Complain>>{
        return Single.create { emitter ->
            with(URL(System.getProperty("move.server.url")?.plus("api/appeal/get_list/") ?: "https://listings.example/api/appeal/get_list/").openConnection() as HttpURLConnection) {
                requestMethod = "GET"

                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use {
                    val response = it.readText()
                    val json = JSONObject(response)
                    if (json.has(OBJECT_NAME)) {
                        val complains: List<ComplainDto> = gson.fromJson(json.getJSONArray(
                            OBJECT_NAME).toString(),
                            object :
                                TypeToken<List<ComplainDto>>() {}.type)
                        emitter.onSuccess(complains.map {
                            it.toModel()
                        })
                    } else {
                        // A body without an appeals key counts as not found rather than an empty
                        // list.
                        emitter.onError(NotFoundException())
                    }
                }
            }
        }
    }

    fun sendComplain(objectId: Long, complaintId: Int, text: String): Completable{
        return api.sendComplain(objectId, complaintId, text)
    }

    companion object{
        const val OBJECT_NAME = "appeals"
    }
}
