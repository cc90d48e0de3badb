/*
 * Exposes the authorization checks of an injected AuthInteractor; both fields are filled by
 * App.component during construction.
 */
package com.quadavik.presentation

import androidx.lifecycle.ViewModel
import com.quadavik.App
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.model.repository.pinning.PinningProvider
import javax.inject.Inject

class MainActivityViewModel : ViewModel() {

    @Inject
    lateinit var authInteractor: AuthInteractor

    @Inject
    lateinit var pinningProvider: PinningProvider

    init {
        // If App.component is null nothing is injected, and later calls throw
        // UninitializedPropertyAccessException.
        App.component?.inject(this)
    }

    fun isAuthorized() = authInteractor.isAuthorized()

    fun isLogged() = authInteractor.isLogged()

}
