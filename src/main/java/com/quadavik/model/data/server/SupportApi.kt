package com.quadavik.model.data.server

import com.quadavik.entity.Faq
import io.reactivex.Single
import retrofit2.http.GET

/**
 * Interface for fetching support data from the server
 */
interface SupportApi {

    companion object {
        private const val API_PATH = "/api"
        const val REQUEST_ABOUT_APP = "$API_PATH/about/get"
    }

    /**
     * FAQ entries come from the about endpoint, as the same Faq type that FaqDao stores.
     */
    @GET(REQUEST_ABOUT_APP)
    fun aboutApp(): Single<List<Faq>>

}
