/*
 * Keeps the user's Profile as a single Gson JSON string in a private SharedPreferences file, next
 * to two boolean flags. saveProfile also copies the profile's newsletter value into
 * isSubscribingActive, so saving a profile can change that flag. resetProfile removes only the
 * JSON and leaves both flags as they are. Every write uses apply(), which updates memory at once
 * and writes to disk in the background.
 */
package com.quadavik.model.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.quadavik.entity.Profile

import javax.inject.Inject

class ProfileStorage @Inject constructor(context: Context) {



    private var sharedPref: SharedPreferences =
            context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)

    companion object {
        private const val PREF_NAME = "qiwi_bonus_preferences"
        // Shared Preferences
        private const val PRIVATE_MODE = 0
        private const val PROFILE_FIELD = "profile"
        private const val IS_SUBSCRIBE_ACTIVE = "is_subscribe_active"
        private const val SELECT_FULL_CARDS_LIST_TO_SYNC = "select_full_cards_list_to_sync"
    }

    fun saveProfile(profile: Profile) {
        Gson()
                .let { gson: Gson -> gson.toJson(profile, Profile::class.java) }
                .let { json: String ->
                    sharedPref
                            .edit()
                            .putString(PROFILE_FIELD, json)
                            .apply()
                }
        // Only 0 and 1 change the flag. Any other value, such as 2, keeps the previously stored
        // flag.
        when(profile.isNewsletterEnabled){
            0 -> isSubscribingActive = false
            1 -> isSubscribingActive = true
        }
    }

    fun getProfile(): Profile {
        // With no stored JSON, getString returns null, Gson's fromJson returns null for null
        // input, and the elvis operator supplies an empty Profile instead.
        return sharedPref
                .getString(PROFILE_FIELD, null)
                .let { profile -> Gson().fromJson(profile, Profile::class.java) } ?: Profile(null, null, null, 0, 0)
    }

    /**
     * Reads false until a value has been written.
     */
    var isSubscribingActive: Boolean
        get() = sharedPref.getBoolean(IS_SUBSCRIBE_ACTIVE, false)
        set(value) = sharedPref
                .edit()
                .putBoolean(IS_SUBSCRIBE_ACTIVE, value)
                .apply()

    var selectFullCardsListToSync: Boolean
        get() = sharedPref.getBoolean(SELECT_FULL_CARDS_LIST_TO_SYNC, false)
        set(value) = sharedPref
                .edit()
                .putBoolean(SELECT_FULL_CARDS_LIST_TO_SYNC, value)
                .apply()

    fun resetProfile() {
        sharedPref
                .edit()
                .remove(PROFILE_FIELD)
                .apply()
    }

}
