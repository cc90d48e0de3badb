/*
 * Drives phone sign-in: it requests a code for a phone number, confirms the code, and reports
 * progress, results, server errors and navigation through observable fields. Each request is an Rx
 * chain that runs on the io scheduler and is observed on the main thread. Every chain is kept in
 * one CompositeDisposable, which onCleared disposes. The interactors are field-injected in init,
 * so injection must come before any request, profile() or isLogged() call. A successful
 * confirmation refreshes the profile, sends a login analytics event and posts navigation to the
 * success screen.
 */
package com.quadavik.presentation.auth

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quadavik.App
import com.quadavik.entity.AuthHash
import com.quadavik.entity.Profile
import com.quadavik.entity.ResponseLiveData
import com.quadavik.entity.Status
import com.quadavik.model.data.server.interceptor.ServerErrorThrow
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.model.interactor.profile.ProfileInteractor
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.profile.SingleLiveEvent
import com.quadavik.ui.auth.PhoneAuthConfirmFragmentDirections

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

class AuthViewModel():
    ViewModel(){

    @Inject
    lateinit var interactor: AuthInteractor
    @Inject
    lateinit var profileInteractor: ProfileInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor


    /**
     * Holds every request subscription so onCleared can dispose them all at once.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val progressLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Created lazily on first access and exposed read-only through confirmCode.
     */
    private val _confirmCode: ResponseLiveData<Status> by lazy { ResponseLiveData() }

    val confirmCode: ResponseLiveData<Status>
        get() = _confirmCode


    val loginLiveData = SingleLiveEvent<Pair<AuthHash, String>>()

    val errorLiveData = SingleLiveEvent<Throwable>()

    var navigate = SingleLiveEvent<NavigationCommand>()

    val wrongCodeVisibility = MutableLiveData<Boolean>()

    /**
     * Payload for authError; confirmPhoneAuth sets isNeedGoBack to true only for server code 106.
     */
    data class ErrorMessage(val title: String? = null, val message: String?, val isNeedGoBack: Boolean = false)

    val authError = SingleLiveEvent<ErrorMessage>()

    fun anonymousAuth(): Single<Boolean> = interactor.anonymousAuth()

    fun login(phone: String) {
        // Progress turns true on subscribe and false after success or error; on success the hash
        // is posted together with the phone that produced it.
        compositeDisposable.add(interactor.phoneAuth(phone)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { progressLiveData.postValue(true) }
            .doAfterTerminate { progressLiveData.postValue(false) }
            .subscribe({ authHash ->
                Log.d("TEST", "SEssionManager:getUser:OK")
                loginLiveData.postValue(Pair(authHash, phone))
            }, { error ->
                error.printStackTrace()
                errorLiveData.postValue(error)

            })
        )
    }

    fun confirmPhoneAuth(hash: String, pin: String) {
        // Read before the request starts, so the flag passed to the success screen reflects the
        // login state at the moment confirmation was requested.
        val isFromChangePhone = isLogged()
        compositeDisposable.add(interactor.confirmPhoneAuth(hash, pin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { _confirmCode.postProgress(true) }
            .doAfterTerminate { _confirmCode.postProgress(false) }
            .subscribe({
                Log.d("TEST", "SessionManager:getUser:OK")
                profileInteractor.refreshProfile()
                analyticsInteractor.sendEvent(AnalyticsInteractor.EventName.LOGIN, emptyMap())
                val direction = PhoneAuthConfirmFragmentDirections.actionPhoneAuthConfirmFragmentToAuthSuccessFragment(isFromChangePhone)
                navigate.postValue(NavigationCommand.To(direction))
            }, {
                // The first branch ignores non-server errors and smart-casts the rest to
                // ServerErrorThrow, so the later branches can read serverError.code; for example,
                // code 104 only shows the wrong-code flag, while 106 also asks the screen to go
                // back.
                when {
                    it !is ServerErrorThrow -> Unit
                    it.serverError.code == 104 -> {
                        wrongCodeVisibility.postValue(true)
                    }
                    it.serverError.code == 103 -> {
                        authError.postValue(ErrorMessage(message = it.message))
                    }
                    it.serverError.code == 102 -> {
                        authError.postValue(ErrorMessage(message = it.message))
                    }
                    it.serverError.code == 106 -> {
                        authError.postValue(ErrorMessage(message = it.message, isNeedGoBack = true))
                    }
                    else -> authError.postValue(ErrorMessage(message = it.message))
                }
                // Runs for every error, including ones the when ignored, so confirmCode always
                // receives the failure.
                it.printStackTrace()
                _confirmCode.applyError(it)
            })
        )
    }

    /**
     * Has no initializer; init assigns it by mapping the profile LiveData to its phone number.
     */
    var phone: LiveData<String>

    fun resendCode(phone: String): Single<AuthHash> =
        interactor.resendCode(phone)

    init {
        // Must run first because profile() below reads interactor, which stays uninitialized if
        // injection did not happen.
        App.component?.inject(this)
        // Uses postValue, so the false flag is delivered later on the main thread rather than set
        // immediately.
        wrongCodeVisibility.postValue(false)
        phone = Transformations.map(profile()) {
            it.phoneNumber
        }
    }

    fun isAuthorized(): Boolean {
        return interactor.isAuthorized()
    }

    fun profile(): MutableLiveData<Profile> {
        return interactor.getProfile()
    }

    fun isLogged(): Boolean {
        return interactor.isLogged()
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes all pending requests so that no callback posts to this ViewModel after it is
        // cleared.
        compositeDisposable.dispose()
    }


}
