/*
 * Retrofit interface for card endpoints under API_PATH: listing, adding, updating and deleting
 * cards, reporting views, uploading an image and saving a manual sort order. Each call returns a
 * Single that emits the parsed response once or signals an error.
 */
package com.quadavik.model.data.server

import com.quadavik.entity.Card
import com.quadavik.entity.CardList
import com.quadavik.entity.Status
import com.quadavik.entity.brand.CardId
import com.quadavik.model.data.server.entity.CardVisitedEntity
import com.quadavik.model.data.server.entity.ImageReady
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CardsApi {

    companion object {
        const val API_PATH = "/api"
        const val SERVER_DATE_FORMAT = "yyyy-MMM-dd hh:mm:ss a ZZ"

        const val REQUEST_CARDS_LIST = "$API_PATH/cards"
        const val REQUEST_DELETE_CARDS = "$API_PATH/cards/delete"
        const val REQUEST_UPDATE_CARDS = "$API_PATH/cards/update"
        const val API_TOKEN_HEADER = "token"
    }

    @GET(REQUEST_CARDS_LIST)
    fun getCardsList(): Single<CardList>

    /**
     * The response is typed as Any, so the caller receives whatever the converter produces without
     * a fixed model.
     */
    @POST("$API_PATH/cards/view")
    fun updateVisitedCounter(@Body cardCounter: List<CardVisitedEntity>): Single<Any>

    @POST("$API_PATH/cards/add")
    fun addCards(@Body cards: List<Card>): Single<List<Card>>

    /**
     * Deletion takes the card ids as a JSON list in the body rather than in the path.
     */
    @POST(REQUEST_DELETE_CARDS)
    fun deleteCard(@Body cardIds: List<CardId>): Single<Status>

    @POST(REQUEST_UPDATE_CARDS)
    fun updateCards(@Body cards: List<Card>): Single<List<Card>>

    /**
     * The file part carries its own name and headers from MultipartBody.Part; description is sent
     * as a separate part named "description".
     */
    @Multipart
    @POST("$API_PATH/cards/create-image")
    fun createImage(@Part file: MultipartBody.Part, @Part("description") description: RequestBody): Single<ImageReady>

    /**
     * The sort order travels as one string query parameter on a POST, not in the body.
     */
    @POST("$API_PATH/cards/sort")
    fun updateManualSorting(@Query("cardsSort") sortList: String): Single<Status>

}
