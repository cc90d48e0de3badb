/*
 * Keeps a working Profile in memory, mirrored to ProfileStorage and published through a LiveData.
 * At construction it loads the stored copy and then starts a server fetch. Setters change the
 * working copy first, then save and post it, then call the API. Server responses replace the copy
 * through updateProfile. The newsletter flag lives only in storage.
 */
package com.quadavik.model.repository.profile

import androidx.lifecycle.MutableLiveData
import com.quadavik.di.LocalScope
import com.quadavik.entity.Profile
import com.quadavik.entity.Status
import com.quadavik.extension.toInt
import com.quadavik.model.data.server.ProfileApi
import com.quadavik.model.data.storage.ProfileStorage
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@LocalScope
class ProfileRepository @Inject constructor(
    var api: ProfileApi,
    private val profileStorage: ProfileStorage
) {

    val profile = MutableLiveData<Profile>()
    /**
     * Shared by every method: the setters change it in place, and updateProfile replaces it with
     * the server's object.
     */
    private var inProfile: Profile

    init {
        inProfile = profileStorage.getProfile()
        profile.postValue(inProfile)
        // Fire-and-forget, so observers first see the stored profile and then the server one if
        // the request succeeds.
        syncProfile()
    }

    fun setEmail(email: String): Single<Status> {
        inProfile.email = email
        refreshProfile()
        // With no phone (null or blank), only the email is sent; otherwise the full profile goes,
        // carrying both fields.
        return (if (inProfile.phoneNumber.isNullOrBlank()) {
            api.setMail(email)
        } else {
            api.updateProfile(inProfile)
        }).subscribeOn(Schedulers.io()).flatMap {
            updateProfile(it)
            // The code request starts only after the server's profile has been saved and posted.
            requestEmailCode()
        }
    }

    /**
     * Mirrors setEmail with the roles swapped; no scheduler is set here or in setPhone, so the
     * request runs wherever the caller subscribes.
     */
    private fun setNumber(number: String): Single<Profile> {
        inProfile.phoneNumber = number
        refreshProfile()
        return if (inProfile.email.isNullOrBlank()) {
            api.setPhone(number)
        } else {
            api.updateProfile(inProfile)
        }
    }

    private fun refreshProfile() {
        // postValue accepts calls from background threads, which matters because removeEmail
        // reaches here from an io-scheduled map.
        profile.postValue(inProfile)
        profileStorage.saveProfile(inProfile)
    }

    fun setPhone(phone: String): Single<Profile> {
        return setNumber(phone).doOnSuccess {
            updateProfile(it)
        }
    }

    fun updateProfileFromPreferences() {
        inProfile = profileStorage.getProfile()
        profile.postValue(inProfile)
    }

    private fun updateProfile(it: Profile) {
        inProfile = it
        profileStorage.saveProfile(inProfile)
        profile.postValue(inProfile)
    }

    fun requestEmailCode(): Single<Status> {
        return api.emailCode()
    }

    fun emailCodeConfirmation(code: String): Single<Status> {
        return api.emailCodeConfirmation(code).map {
            if (it.status) {
                // The flag is an int: 1 is set only when the server status is true; a false status
                // leaves the profile untouched.
                inProfile.isEmailConfirmed = 1
                refreshProfile()
            }
            it
        }
    }

    fun syncProfile() {
        // The disposable is discarded; on failure the current profile stays and only the stack
        // trace is printed.
        api.getProfile()
            .subscribeOn(Schedulers.io())
            .subscribe({
                updateProfile(it)
            }, {
                it.printStackTrace()
            })
    }

    fun subscribeProfile(): Single<Profile> {
        return api.getProfile()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                updateProfile(it)
            }
            .doOnError {
                it.printStackTrace()
            }
            .retry(10)
    }

    fun removeEmail(): Single<Status> {
        return api.removeEmail()
            .subscribeOn(Schedulers.io())
            .map {
                // The email is cleared locally only after the server reports success.
                if (it.status) {
                    inProfile.email = null
                    inProfile.isEmailConfirmed = 0
                    refreshProfile()
                }
                it
            }
    }

    fun isSubscribingActive() = profileStorage.isSubscribingActive

    fun setSubscribingActive(value: Boolean) {
        profileStorage.isSubscribingActive = value
    }

    fun setNewslettersSubscribe(subscribe: Boolean) {
        api.setNewslettersSubscribe(subscribe.toInt())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null result changes nothing; subscribed == 1 gives true, and any other value
                // gives false.
                it?.let { result ->
                    profileStorage.isSubscribingActive = result.subscribed == 1
                }
            }, {
                it.printStackTrace()
            })
    }
}
