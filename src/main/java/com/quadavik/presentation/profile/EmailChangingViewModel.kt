/*
 * Supports the screen for changing the profile email. It checks each typed address against the
 * current profile and sends the set-email, resend-code and confirm-code requests through
 * ProfileInteractor. Each request runs on the io scheduler and reports its progress, data or error
 * into its own ResponseLiveData. Every request is held in one CompositeDisposable, which onCleared
 * disposes. The newsletter toggle works both ways: initNewsletterSubscribeToggle loads the stored
 * flag into subscribingActive, and the callback registered in init writes the user's changes back
 * to the interactor.
 */
package com.quadavik.presentation.profile

import android.util.Log
import android.util.Patterns
import android.text.Editable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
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

class EmailChangingViewModel : ViewModel() {
    @Inject
    lateinit var interactor: ProfileInteractor
    /**
     * Read afresh from the profile LiveData on every access; it is null until that LiveData holds
     * a value, and then emailInput never reports the address as the same.
     */
    private val _profile: Profile? get() = profile().value
    val isMailValid = MutableLiveData<Boolean>()
    /**
     * Set by emailInput to true when the typed address equals the confirmed profile address, so
     * the screen can show the same-address error.
     */
    val isMailSameError = SingleLiveEvent<Boolean>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Last raw text passed to emailInput; mailSet sends exactly this value, without trimming or
     * lowercasing.
     */
    var mail: String = ""
    var subscribingActive: ObservableField<Boolean> = ObservableField()

    private val _emailLiveData: ResponseLiveData<Status> by lazy { ResponseLiveData<Status>() }
    private val _resendEmailCode: ResponseLiveData<Status> by lazy { ResponseLiveData<Status>() }
    private val _confirmEmailCode: ResponseLiveData<Status> by lazy { ResponseLiveData<Status>() }

    val emailLiveData: ResponseLiveData<Status>
        get() = _emailLiveData

    val resendEmailCode: ResponseLiveData<Status>
        get() = _resendEmailCode

    val confirmEmailCode: ResponseLiveData<Status>
        get() = _confirmEmailCode
    var isEdit: ObservableBoolean = ObservableBoolean()

    init {
        // Injection must come first, because profile() and the toggle callback read interactor; if
        // App.component is null nothing is injected and any use of interactor throws.
        App.component?.inject(this)
        addNewsletterSubscribeCallback()
    }

    fun profile() = interactor.getProfile()

    // The input is valid only if it is a well-formed address and not the already confirmed one
    fun emailInput(editable: Editable) {
        mail = editable.toString()
        val valid = Patterns.EMAIL_ADDRESS.matcher(mail).matches()
        val mAiltemp = mail.replace(" ", "").toLowerCase()
        val emailTemp = _profile?.email?.toLowerCase()
        val isEmailSame = mAiltemp == emailTemp && _profile?.isEmailConfirmed == 1
        // postValue lets this run from any thread, and observers receive the values later on the
        // main thread.
        isMailValid.postValue(valid && !isEmailSame)
        isMailSameError.postValue(isEmailSame)
    }


    fun mailSet() {
        // doOnSubscribe turns progress on when the request starts, and doAfterTerminate turns it
        // off only after applyData or applyError has run, so observers never see progress end
        // before the result.
        compositeDisposable.add(
            interactor.setEmail(mail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    _emailLiveData.postProgress(true)
                }
                .doAfterTerminate {
                    _emailLiveData.postProgress(false)
                }
                .subscribe(
                    { data ->
                        _emailLiveData.applyData(data)
                        Log.d("profile", "profile ok")
                    },
                    { throwable ->
                        throwable.printStackTrace()
                        _emailLiveData.applyError(throwable)
                    }
                )
        )
    }

    /**
     * Same progress, data and error flow as mailSet, reported on resendEmailCode.
     */
    fun resendCode() {
        compositeDisposable.add(
            interactor.resendCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    _resendEmailCode.postProgress(true)
                }
                .doAfterTerminate {
                    _resendEmailCode.postProgress(false)
                }
                .subscribe(
                    { data ->
                        _resendEmailCode.applyData(data)

                    },
                    { throwable ->
                        throwable.printStackTrace()
                        _resendEmailCode.applyError(throwable)
                    }
                )
        )
    }

    /**
     * The code is sent as given, with no local check; the outcome is reported on confirmEmailCode.
     */
    fun confirmEmailCode(code: String) {
        compositeDisposable.add(
            interactor.confirmEmailCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    _confirmEmailCode.postProgress(true)
                }
                .doAfterTerminate {
                    _confirmEmailCode.postProgress(false)
                }
                .subscribe(
                    { data ->
                        _confirmEmailCode.applyData(data)

                    },
                    { throwable ->
                        throwable.printStackTrace()
                        _confirmEmailCode.applyError(throwable)
                    }
                )
        )
    }

    fun initNewsletterSubscribeToggle() {
        // Must be called for the toggle to show the stored state; the callback then sees an equal
        // value and writes nothing back.
        subscribingActive.set(interactor.isSubscribingActive)
    }

    private fun addNewsletterSubscribeCallback() {
        subscribingActive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val newValue = subscribingActive.get()
                // Skips null, which is the field's state before any set, and skips values the
                // interactor already holds, so only real user changes are stored.
                if (newValue != null && newValue != interactor.isSubscribingActive) {
                    interactor.isSubscribingActive = newValue
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so their callbacks stop posting into this
        // ViewModel's LiveData.
        compositeDisposable.dispose()
    }
}
