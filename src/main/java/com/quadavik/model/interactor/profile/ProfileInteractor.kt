/*
 * Thin facade that passes each profile operation straight to ProfileRepository. It exposes the
 * repository's Rx Singles and its shared profile LiveData unchanged, so callers never touch the
 * repository directly.
 */
package com.quadavik.model.interactor.profile

import androidx.lifecycle.MutableLiveData
import com.quadavik.entity.Profile
import com.quadavik.entity.Status
import com.quadavik.model.repository.profile.ProfileRepository
import io.reactivex.Single
import javax.inject.Inject

class ProfileInteractor @Inject constructor(var profileRepository: ProfileRepository) {
    fun setEmail(email: String): Single<Status> = profileRepository.setEmail(email)
    fun setPhone(phone: String): Single<Profile> = profileRepository.setPhone(phone)
    fun resendCode(): Single<Status> = profileRepository.requestEmailCode()
    fun confirmEmailCode(code: String): Single<Status> = profileRepository.emailCodeConfirmation(code)
    fun getProfile(): MutableLiveData<Profile> = profileRepository.profile
    fun removeEmail(): Single<Status> = profileRepository.removeEmail()
    fun refreshProfile() = profileRepository.syncProfile()
    fun subscribeProfile(): Single<Profile> = profileRepository.subscribeProfile()
    /**
     * This property has no backing field. A read asks the repository for the current subscription
     * state, and each assignment calls setNewslettersSubscribe, so a read right after a write
     * reflects whatever the repository stored.
     */
    var isSubscribingActive: Boolean
        get() = profileRepository.isSubscribingActive()
        set(value) = profileRepository.setNewslettersSubscribe(value)
}
