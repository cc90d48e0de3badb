/*
 * Supports the profile's email screen. It exposes the profile and its lowercased address as
 * LiveData, sends the remove-email request and mirrors the newsletter toggle to ProfileInteractor.
 * removeEmail reports progress, data or error through the LiveData returned by getRemoveEmailCode.
 * The request is tracked in a CompositeDisposable that onCleared disposes.
 */
package com.quadavik.presentation.profile

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quadavik.App
import com.quadavik.entity.Profile
import com.quadavik.entity.ResponseLiveData
import com.quadavik.entity.Status
import com.quadavik.model.interactor.profile.ProfileInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EmailFragmentViewModel : ViewModel() {
    @Inject
    lateinit var interactor: ProfileInteractor
    /**
     * Holds the latest profile passed through the profile mapping; it is set only while profile
     * has an active observer, since the map function runs only then.
     */
    private var _profile: Profile? = null
    private val compositeDisposable = CompositeDisposable()

    private val _removeEmailCode: ResponseLiveData<Status> by lazy { ResponseLiveData<Status>() }
    var subscribingActive: ObservableField<Boolean> = ObservableField()
    lateinit var profile: LiveData<Profile>
    lateinit var email: LiveData<String>

    init {
        App.component?.inject(this)
        addNewsletterSubscribeCallback()

        // profile and email each map their own getProfile() call; profile passes every value
        // through unchanged.
        profile = Transformations.map(profile()) {
            _profile = it
            it
        }
        email = Transformations.map(profile(), {
            // Lowercased for display; null when the profile has no email.
            it.email?.toLowerCase()
        })
    }

    fun profile() = interactor.getProfile()

    /**
     * Progress stays on from subscription until after the result or error has been applied to
     * _removeEmailCode.
     */
    fun removeEmail() {
        compositeDisposable.add(
            interactor.removeEmail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    _removeEmailCode.postProgress(true)
                }
                .doAfterTerminate {
                    _removeEmailCode.postProgress(false)
                }
                .subscribe(
                    { data ->
                        _removeEmailCode.applyData(data)
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        _removeEmailCode.applyError(throwable)
                    }
                )
        )
    }

    fun getRemoveEmailCode(): ResponseLiveData<Status> =
        _removeEmailCode

    fun initNewsletterSubscribeToggle() {
        // Loads the stored flag; the callback then finds it equal and writes nothing back.
        subscribingActive.set(interactor.isSubscribingActive)
    }

    private fun addNewsletterSubscribeCallback() {
        subscribingActive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val newValue = subscribingActive.get()
                // Writes only a non-null value that differs from the interactor's, so loading the
                // flag causes no write.
                if (newValue != null && newValue != interactor.isSubscribingActive) {
                    interactor.isSubscribingActive = newValue
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a removal still in flight so it no longer posts to _removeEmailCode.
        compositeDisposable.dispose()
    }
}
