/*
 * Holds support-screen state that is injected at construction: it hands out the auth token from
 * AuthInteractor and records which tab the support flow was opened from. Callers post either the
 * cards or the profile origin, and observers read it from getStartDestination.
 */
package com.quadavik.presentation.support

import androidx.lifecycle.ViewModel

import com.quadavik.App
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.presentation.profile.SingleLiveEvent

import javax.inject.Inject

class SupportViewModel : ViewModel() {

    init {
        App.component?.inject(this)
    }

    @Inject
    lateinit var interactor: AuthInteractor

    fun getAuthToken() = interactor.getAuthToken()

    private val _startDestination = SingleLiveEvent<Int>()

    fun applyDestinationFromCards() {
        _startDestination.postValue(StartDestination.CARDS_TAB)
    }

    fun applyDestinationFromProfile() {
        _startDestination.postValue(StartDestination.PROFILE_TAB)
    }

    fun getStartDestination() = _startDestination

    /**
     * These are the only two values the start-destination event carries: 0 for the cards tab and 1
     * for the profile tab.
     */
    object StartDestination {
        const val CARDS_TAB = 0
        const val PROFILE_TAB = 1
    }
}
