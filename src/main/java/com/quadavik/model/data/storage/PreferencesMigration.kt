/*
 * Moves credentials from legacy storage into the current stores. migrateToken sends the old token
 * to authApi.updateToken. When the returned session has a non-empty access token, it stores that
 * session and a User built from it in authStorage and emits true; otherwise it emits false and
 * writes nothing. migratePhone stores a Profile that holds only the phone. Dependencies are
 * field-injected in init, so they must be in place before any call.
 */
package com.quadavik.model.data.storage

import com.quadavik.App
import com.quadavik.entity.ApiSession
import com.quadavik.entity.Profile
import com.quadavik.entity.User
import com.quadavik.model.data.server.AuthApi

import io.reactivex.Single

import javax.inject.Inject

class PreferencesMigration {
    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var authStorage: AuthStorage

    @Inject
    lateinit var profileStorage: ProfileStorage

    init {
        // App.component is nullable; if it is null nothing is injected, and the first use of any
        // lateinit field throws UninitializedPropertyAccessException.
        App.component?.inject(this)
    }

    fun migrateToken(oldToken: String): Single<Boolean> = authApi
        .updateToken(oldToken)
        .flatMap { answer -> mapAnswer(answer) }

    fun migratePhone(oldPhone: String) {
        // Replaces any stored profile wholesale, and saveProfile also updates the subscription
        // flag from this profile.
        profileStorage.saveProfile(Profile(null, oldPhone, null, 0 , 0))
    }

    private fun mapAnswer(response: ApiSession): Single<Boolean> {
        // An error from updateToken never reaches this point, because flatMap passes the error
        // through as the Single's error.
        return if (response.accessToken.isNotEmpty()) {
            authStorage.session = response
            authStorage.user =
                    User(
                            token = response.accessToken
                    )
            Single.just(true)
        } else {
            Single.just(false)
        }
    }

    fun clearToken(legacyPrefs: LegacyPrefs) {
        legacyPrefs.resetToken()
    }
}
