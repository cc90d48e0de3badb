/*
 * Logs named events to Firebase Analytics by copying a parameter map into a Bundle. Each EventName
 * constant carries the exact string that is logged.
 */
package com.quadavik.model.interactor.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class AnalyticsInteractor @Inject constructor(val context: Context) {
    enum class EventName(val eventName: String) {
        LOGIN("login"),
        VIEW_ITEM_LIST("view_item_list"),
        VIEW_ITEM("view_item"),
        CARD_ADDED("card_added"),
        CARD_DELETED("card_deleted"),
        CARD_EDITED("card_edited"),
        FILTER_CHANGED("filter_changed"),
        CONTACT_SUPPORT("contact_support"),
        VIEW_PROFILE("view_profile"),
        MAGNETIC_STRIPE_TIP("magnetic_stripe_tip"),
        ABOUT_APP("about_app")
    }

    fun sendEvent(eventName: EventName, eventParameters: Map<String, Any?>) {
        val bundle = Bundle()
        eventParameters.forEach { value ->
            val key = value.key
            val params = value.value
            // Only Int values keep their type. Everything else is stored as toString(), null
            // included, which becomes "null". For example, mapOf("count" to 3, "id" to 7L) gives
            // an int 3 and the string "7".
            when (params) {
                is Int -> bundle.putInt(key, params)
                else -> bundle.putString(key, params.toString())
            }
        }

        // The FirebaseAnalytics instance is fetched on every call rather than kept in a field.
        FirebaseAnalytics.getInstance(context).logEvent(eventName.eventName, bundle)
    }
}
