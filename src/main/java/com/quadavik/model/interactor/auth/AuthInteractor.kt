/*
 * Wraps AuthRepository, adding the device-describing AnonymousCredentials that anonymous login,
 * phone login and logout send, and reducing phone numbers to digits. Phone login runs phoneAuth,
 * or resendCode, to get an AuthHash, then confirmPhoneAuth with that hash and the PIN. The
 * credentials are rebuilt on every call. Only the install id persists: it is generated once and
 * kept in prefs.
 */
package com.quadavik.model.interactor.auth

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.quadavik.App
import com.quadavik.entity.AuthHash
import com.quadavik.entity.Profile
import com.quadavik.model.data.server.entity.AnonymousCredentials
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.model.repository.auth.AuthRepository
import com.quadavik.prefs

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

class AuthInteractor @Inject constructor(
        var authRepository: AuthRepository,
        var cardInteractor: CardsInteractor
) {

    fun isAuthorized(): Boolean {
        return authRepository.isAuthorized()
    }

    fun isLogged(): Boolean {
        return authRepository.isLogged()
    }

    fun anonymousAuth(): Single<Boolean> {
        return authRepository.anonymousAuth(getAnonymousCredentials())
    }

    private fun getAnonymousCredentials(): AnonymousCredentials {

        // Order matters here. A device without Bluetooth gets "None" before LE is checked, and a
        // device with both classic Bluetooth and LE reports "BLE".
        val bluetoothType = when {
            !App.applicationContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) -> "None"
            App.applicationContext().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) -> "BLE"
            else -> "Basic"
        }

        var installId = prefs.installId
        // On the first call a random UUID is generated and saved, so later requests send the same
        // id.
        if (installId == null) {
            installId = UUID.randomUUID().toString()
            prefs.installId = installId
        }
        Log.d("DeviceNumber", "getInstallId")

        var appVersion = ""
        try {
            appVersion += App.applicationContext().packageManager.getPackageInfo(App.applicationContext().packageName, 0).versionName
            // Turns a versionName such as "2.3(45)" into "2.3.45". If the lookup fails, appVersion
            // stays empty.
            appVersion = appVersion
                    .replace('(', '.')
                    .replace(")", "")
        } catch (e: Exception) {
        }

        var deviceModel = ""
        try {
            deviceModel += Build.MODEL
        } catch (e: Exception) {
        }

        var deviceVersion: String
        try {
            // If reading the release fails, an empty string is sent instead.
            deviceVersion = Build.VERSION.RELEASE
        } catch (e: Exception) {
            deviceVersion = ""
        }

        return AnonymousCredentials(
                installId,
                "newqiwibonus",
                appVersion,
                deviceModel,
                "Android",
                deviceVersion,
                bluetoothType
        )
    }

    fun phoneAuth(phone: String): Single<AuthHash> {
        val anonymousCredentials = getAnonymousCredentials()
        // Removes every non-digit, so "+7 (912) 345-67-89" becomes "79123456789".
        val cleanPhone = phone.replace("\\D+".toRegex(), "")
        return authRepository.phoneAuth(cleanPhone, anonymousCredentials)
    }

    fun resendCode(phone: String): Single<AuthHash> {
        // Unlike phoneAuth, this sends no device credentials.
        val cleanPhone = phone.replace("\\D+".toRegex(), "")
        return authRepository.resendCode(cleanPhone)
    }

    fun confirmPhoneAuth(hash: String, pin: String): Single<Boolean> {
        // The !! throws NullPointerException if the repository returns null instead of a Single.
        return authRepository.confirmPhoneAuth(hash, pin)!!
    }

    fun getProfile(): MutableLiveData<Profile> {
        return authRepository.getProfile()
    }

    fun getAuthToken(): String? {
        return authRepository.getAuthToken()
    }

    /**
     * This overload sends no credentials and returns nothing to wait on.
     */
    fun logout() {
        authRepository.resetAuthStorage()
    }

    fun logout(deleteAllCards: Boolean): Single<Boolean> = authRepository.logout(getAnonymousCredentials())
            .run {
                if (deleteAllCards) {
                    // Cards are deleted only after the logout succeeds, and the emitted Boolean
                    // then comes from deleteCards. A logout error skips the deletion.
                    flatMap {
                        cardInteractor.deleteCards()
                    }
                } else {
                    this
                }
            }
}
