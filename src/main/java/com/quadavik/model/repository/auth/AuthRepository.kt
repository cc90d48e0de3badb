/*
 * Manages the login state held in AuthStorage. An anonymous session comes first; it is then
 * upgraded by requesting a phone code (phoneAuth or resendCode) and confirming it with
 * confirmPhoneAuth. The phone number travels between those two calls through sendedPhone.
 * Confirmation copies that number into the stored profile, and logout clears the profile; both
 * then push the stored profile back into ProfileRepository.
 */
package com.quadavik.model.repository.auth

import androidx.lifecycle.MutableLiveData
import com.quadavik.entity.ApiSession
import com.quadavik.entity.AuthHash
import com.quadavik.entity.Profile
import com.quadavik.entity.User
import com.quadavik.model.data.server.AuthApi
import com.quadavik.model.data.server.entity.AnonymousCredentials
import com.quadavik.model.data.server.entity.PhoneLoginCredentials
import com.quadavik.model.data.storage.AuthStorage
import com.quadavik.model.data.storage.ProfileStorage
import com.quadavik.model.repository.profile.ProfileRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthRepository @Inject constructor(
        var authStorage: AuthStorage,
        var api: AuthApi,
        var profileStorage: ProfileStorage,
        var profileRepository: ProfileRepository
) {
    /**
     * Holds the phone the code was last requested for, and confirmPhoneAuth reads it, so phoneAuth
     * must run first. resendCode leaves it unchanged.
     */
    var sendedPhone: String? = null

    fun isAuthorized() = authStorage.session != null && authStorage.user != null
    fun isLogged(): Boolean {
        val phone = profileStorage.getProfile().phoneNumber
        // Null, empty or whitespace-only numbers all count as not logged in; for example "  "
        // gives false.
        return !(phone == null || phone.isBlank())
    }

    fun anonymousAuth(anonymousCredentials: AnonymousCredentials): Single<Boolean> {
        // The placeholders are written when the Single is built, before any subscription. On
        // success the map replaces them with the server session and a user built from its access
        // token.
        authStorage.session = ApiSession("mock")
        authStorage.user = User("mock")
        return api.anonymousAuth(anonymousCredentials)
                .subscribeOn(Schedulers.io())
                .map { apiSession ->
                    authStorage.session = apiSession
                    authStorage.user = User(apiSession.accessToken)
                    true
                }
    }

    fun phoneAuth(phone: String, anonymousCredentials: AnonymousCredentials): Single<AuthHash> {
        // When a session is already stored, the code request goes out directly. Otherwise an
        // anonymous session is fetched and stored first, and only then is the code requested.
        if (isAuthorized()) {
            return api.phoneAuth(PhoneLoginCredentials(phone))
                    .doOnSuccess { hash ->
                        if (hash != null) {
                            sendedPhone = phone
                        }
                    }
        } else {
            return api.anonymousAuth(anonymousCredentials)
                    .subscribeOn(Schedulers.io())
                    .flatMap { apiSession ->
                        authStorage.session = apiSession

                        // Only the session is replaced here; the stored user keeps its previous
                        // value.
                        sendedPhone = phone
                        api.phoneAuth(PhoneLoginCredentials(phone))
                    }
        }
    }

    fun resendCode(phone: String): Single<AuthHash> = api.phoneAuth(PhoneLoginCredentials(phone))

    /**
     * Returns null instead of a Single when no session or access token is stored, so callers must
     * handle null.
     */
    fun confirmPhoneAuth(hash: String, pin: String): Single<Boolean>? {
        return authStorage.session?.accessToken?.let { token ->
            api.phoneConfirmation(pin, hash, authStorage.session?.accessToken!!)
                    .subscribeOn(Schedulers.io())
                    .map { apiSession ->
                        //Заносим номер телефона в локальный профиль
                        val profile = profileStorage.getProfile()
                        // The phone is saved and the profile refreshed and synced before the
                        // session is replaced with the confirmed one.
                        profile.phoneNumber = sendedPhone
                        profileStorage.saveProfile(profile)

                        profileRepository.updateProfileFromPreferences()
                        profileRepository.syncProfile()

                        authStorage.session = apiSession
                        authStorage.user = User(apiSession.accessToken)
                        profileStorage.selectFullCardsListToSync = true
                        true
                    }
        }
    }

    fun resetAuthStorage() {
        authStorage.reset()
    }

    fun logout(anonymousCredentials: AnonymousCredentials): Single<Boolean> = api.logout(anonymousCredentials)
            .subscribeOn(Schedulers.io())
            .map { apiSession ->
                authStorage.reset()
                // Both stores are cleared before the session returned by logout is saved, so the
                // refreshed profile LiveData shows the emptied profile.
                profileStorage.resetProfile()
                authStorage.session = apiSession
                authStorage.user = User(apiSession.accessToken)
                profileRepository.updateProfileFromPreferences()
                true
            }

    fun getProfile(): MutableLiveData<Profile> {
        profileRepository.updateProfileFromPreferences()
        return profileRepository.profile
    }

    fun getAuthToken(): String? = authStorage.user?.token
}
