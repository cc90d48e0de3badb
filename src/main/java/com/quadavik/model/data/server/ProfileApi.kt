/*
 * Retrofit interface for the user's profile: fetch and update it, set email or phone, remove
 * email, toggle newsletters and confirm email by code. Several calls share REQUEST_UPDATE_PROFILE
 * and differ only by HTTP method, JSON body or query parameter.
 */
package com.quadavik.model.data.server

import com.quadavik.entity.Profile
import com.quadavik.entity.Status
import com.quadavik.model.data.server.entity.NewsletterSubscribe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {
    companion object {
        const val API_PATH = "/api"

        const val REQUEST_UPDATE_PROFILE = "$API_PATH/profile/user"
    }

    @GET(REQUEST_UPDATE_PROFILE)
    fun getProfile(): Single<Profile>

    @POST(REQUEST_UPDATE_PROFILE)
    fun updateProfile(@Body profile: Profile): Single<Profile>

    /**
     * The email is sent as a query parameter on a POST to the profile path, and the server's
     * updated Profile is returned.
     */
    @POST(REQUEST_UPDATE_PROFILE)
    fun setMail(@Query("email") email: String): Single<Profile>

    @DELETE("$API_PATH/profile/email")
    fun removeEmail(): Single<Status>

    /**
     * The subscription flag is sent as an Int in the form field "enabled", not as a boolean.
     */
    @FormUrlEncoded
    @POST("$API_PATH/profile/newsletters")
    fun setNewslettersSubscribe(@Field("enabled") subscribe: Int): Single<NewsletterSubscribe>

    /**
     * Takes no arguments; the response only reports a Status.
     */
    @POST("$API_PATH/profile/email/code")
    fun emailCode(): Single<Status>

    @FormUrlEncoded
    @POST("$API_PATH/profile/email/code-confirmation")
    fun emailCodeConfirmation(@Field("code") code: String): Single<Status>

    /**
     * Same path as updateProfile, but only the phone is sent, as a query parameter.
     */
    @POST(REQUEST_UPDATE_PROFILE)
    fun setPhone(@Query("phone") phone: String): Single<Profile>
}
