/*
 * Derives one LiveData flag from the repository's profile: the user counts as anonymous when the
 * phone number is null or empty, and the flag is recomputed on every profile emission.
 */
package com.quadavik.presentation.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quadavik.App
import com.quadavik.model.repository.profile.ProfileRepository
import javax.inject.Inject

class EmptyCardFragmentViewModel : ViewModel() {

    @Inject
    lateinit var repository: ProfileRepository

    val isAnonymousUser: LiveData<Boolean>

    init {
        // Must run before the mapping below, which reads the injected lateinit repository.
        App.component?.inject(this)

        isAnonymousUser = Transformations.map(repository.profile) { profile ->
            calculateIsAnonymUser(profile.phoneNumber)
        }
    }

    private fun calculateIsAnonymUser(phoneNumber: String?): Boolean {
        return phoneNumber.isNullOrEmpty()
    }

}
