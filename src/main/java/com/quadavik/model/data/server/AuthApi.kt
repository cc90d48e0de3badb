/*
 * Retrofit interface for the session endpoints: phone login, anonymous token, logout, token
 * refresh and SMS confirmation, each returning a Single that emits the parsed response once or an
 * error. The companion keeps the paths as compile-time constants built from API_PATH, because
 * annotation arguments must be constants.
 */
package com.quadavik.model.data.server

import com.quadavik.entity.ApiSession
import com.quadavik.entity.AuthHash
import com.quadavik.model.data.server.entity.AnonymousCredentials
import com.quadavik.model.data.server.entity.PhoneLoginCredentials
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    companion object {
        const val API_PATH = "/api"
        const val REQUEST_PHONE_AUTH = "$API_PATH/auth/phone-auth"
        const val REQUEST_ANONYMOUS_AUTH = "$API_PATH/auth/anonymous-token"
        const val REQUEST_UPDATE_TOKEN = "$API_PATH/update-token"
        const val REQUEST_PHONE_CONFIRMATION = "$API_PATH/auth/phone-confirmation"
        const val SERVER_DATE_FORMAT = "yyyy-MMM-dd hh:mm:ss a ZZ"
        const val API_TOKEN_HEADER = "token"
    }

    /**
     * The credentials object is serialized by the Retrofit converter as the JSON request body.
     */
    @POST(REQUEST_PHONE_AUTH)
    fun phoneAuth(@Body loginCredentials: PhoneLoginCredentials): Single<AuthHash>

    @POST(REQUEST_ANONYMOUS_AUTH)
    fun anonymousAuth(@Body loginCredentials: AnonymousCredentials): Single<ApiSession>

    @POST("$API_PATH/profile/logout")
    fun logout(@Body loginCredentials: AnonymousCredentials): Single<ApiSession>

    /**
     * FormUrlEncoded sends old_token as a form field instead of a JSON body.
     */
    @FormUrlEncoded
    @POST(REQUEST_UPDATE_TOKEN)
    fun updateToken(@Field("old_token") oldToken: String): Single<ApiSession>

    /**
     * All three values go in one form-encoded body under the field names given here; the
     * parameters are non-null, so each must be supplied.
     */
    @FormUrlEncoded
    @POST(REQUEST_PHONE_CONFIRMATION)
    fun phoneConfirmation(@Field("smsCode") smsCode: String, @Field("hash") hash: String, @Field("anonAuthToken") anonAuthToken: String): Single<ApiSession>

}
