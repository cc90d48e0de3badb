/*
 * Turns the repository's profile into display-ready LiveData for the profile screen, and drives
 * logout and the add-phone banner. Each derived value is a Transformations.map over
 * repository.profile, so every emission recomputes the lower-cased email, formatted phone,
 * captions, subtitle visibility and anonymous flag. Logout goes through the auth interactor's Rx
 * stream, reporting progress, data or error on logoutLiveData. Its subscription is held until
 * onCleared.
 */
package com.quadavik.presentation.profile

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.quadavik.App
import com.quadavik.R
import com.quadavik.entity.Profile
import com.quadavik.entity.ResponseLiveData
import com.quadavik.prefs
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.model.repository.profile.ProfileRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class UserProfileViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var authInteractor: AuthInteractor
    @Inject lateinit var repository: ProfileRepository

    val needShowInfoBanner = MutableLiveData<Boolean>()

    val mailProfile: LiveData<String>
    val phoneProfile: LiveData<String>
    val mailCaption: LiveData<String>
    val mailSubtitleVisibility: LiveData<Int>
    val profileMainSubtitle: LiveData<String>
    val isAnonymousUser: LiveData<Boolean>

    private val compositeDisposable = CompositeDisposable()

    private val _logoutLiveData by lazy { ResponseLiveData<Boolean>() }

    init {
        // Must come first: the lateinit fields are read just below, and if component is null they
        // stay unset and the first access throws.
        App.component?.inject(this)
        // Rewritten on every creation, so the banner shows only while not logged in, overriding an
        // earlier hide.
        prefs.isNeedShowBannerAddPhoneNumber = !authInteractor.isLogged()
        needShowInfoBanner.postValue(prefs.isNeedShowBannerAddPhoneNumber)


        mailProfile = Transformations.map(repository.profile) { profile ->
            profile?.email?.toLowerCase()
        }

        phoneProfile = Transformations.map(repository.profile) { profile ->
            formatNumber(profile.phoneNumber)
        }

        mailCaption = Transformations.map(repository.profile) { profile ->
            calculateMailTitle(profile)
        }

        mailSubtitleVisibility = Transformations.map(repository.profile) { profile ->
            calculateMailSubtitle(profile)
        }

        profileMainSubtitle = Transformations.map(repository.profile) { profile ->
            calculateProfileSubtitle(profile.phoneNumber)
        }

        isAnonymousUser = Transformations.map(repository.profile) { profile ->
            calculateIsAnonymUser(profile.phoneNumber)
        }
    }

    private fun calculateIsAnonymUser(phoneNumber: String?): Boolean {
        return phoneNumber.isNullOrBlank()
    }

    private fun calculateProfileSubtitle(phoneNumber: String?): String {
        return if (!phoneNumber.isNullOrBlank()) {
            getApplication<Application>().applicationContext.getString(R.string.profile_phone_number)
        } else {
            getApplication<Application>().applicationContext.getString(R.string.add_phone_number)
        }
    }

    // Formats a digit string as "+X XXX XXX-XX-XX"
    private fun formatNumber(number: String?): String {
        // Null, empty or whitespace-only input gives an empty string rather than a lone plus sign.
        if (number.isNullOrBlank()) {
            return ""
        }
        // Offsets count the characters already inserted, e.g. 79161234567 becomes 7 916 123-45-67,
        // then +7 916 123-45-67; input shorter than 9 characters makes insert throw an index
        // error.
        return StringBuilder(number).apply {
            insert(1, " ")
            insert(5, " ")
            insert(9, "-")
            insert(12, "-")
            insert(0, "+")
        }.toString()
    }

    private fun calculateMailSubtitle(profile: Profile): Int {
        // Visible only while no email is set, matching the add caption from calculateMailTitle.
        return if (profile.email.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    private fun calculateMailTitle(profile: Profile): String {
        return if (profile.email.isNullOrBlank()) "Добавить почту" else "Почта"
    }

    val logoutLiveData: ResponseLiveData<Boolean>
        get() = _logoutLiveData

    fun logout(deleteAllCards: Boolean) {
        // Progress goes true on subscribe and false after success or error; the disposable joins
        // compositeDisposable so onCleared can cancel a pending logout.
        authInteractor.logout(deleteAllCards)
                .doOnSubscribe { _logoutLiveData.postProgress(true) }
                .doAfterTerminate { _logoutLiveData.postProgress(false) }
                .subscribe({
                    _logoutLiveData.applyData(it).post()
                }, {
                    _logoutLiveData.applyError(it)
                }).also { compositeDisposable.add(it) }
    }

    fun userLogged() = authInteractor.isLogged()

    fun hideInfoBannerClick() {
        // Pref and live value are updated together so observers and later reads agree.
        prefs.isNeedShowBannerAddPhoneNumber = false
        needShowInfoBanner.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels an unfinished logout so its callbacks stop posting after the view model is gone.
        compositeDisposable.dispose()
    }
}
