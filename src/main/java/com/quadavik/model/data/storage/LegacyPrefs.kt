/*
 * Reads values left in the older "midatia" preferences file and can clear its stored tokens. The
 * token and the phone are decrypted with LegacyDataEncoder, which gets the stored installTZ string
 * as its second argument.
 */
package com.quadavik.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import com.quadavik.model.system.encryption.LegacyDataEncoder

@Suppress("SpellCheckingInspection")
private const val OLD_APP_DATA = "midatia"
private const val INSTALL_TZ = "install_tz"
private const val KEY_CARD_SORT = "CardSortOrder"
private const val OLD_ANONYMOUS_TOKEN_ENCRYPTED = "v2_proto_anonymous_token"
private const val OLD_TOKEN_ENCRYPTED = "v2_proto_token"
private const val PHONE_NUMBER = "phone_number"

@Suppress("SpellCheckingInspection")
class LegacyPrefs(val context: Context) {

    private val legacyPrefs by lazy { legacySharedPreferences }

    private val legacySharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(
            OLD_APP_DATA,
            Context.MODE_PRIVATE
        )

    /**
     * Prefers the regular token and falls back to the anonymous one only when the regular key is
     * absent.
     */
    val token: String?
        get() = (run { legacySharedPreferences.getString(OLD_TOKEN_ENCRYPTED, null) }
            ?: run { legacySharedPreferences.getString(OLD_ANONYMOUS_TOKEN_ENCRYPTED, null) })
            ?.let { LegacyDataEncoder.decrypt(it, installTZ) }

    /**
     * Read once at construction and defaults to an empty string. It must stay declared after
     * legacyPrefs, because initializers run in declaration order and the lazy delegate would not
     * exist yet.
     */
    val installTZ: String? = legacyPrefs.getString(INSTALL_TZ, "")

    /**
     * Passes the raw stored string to decrypt even when it is null, and the getter is declared to
     * throw.
     */
    val phone: String?
        @Throws(Exception::class)
        get() = LegacyDataEncoder.decrypt(
            legacySharedPreferences.getString(PHONE_NUMBER, null),
            installTZ
        )

    val cardSortValue: Int
        get() = legacySharedPreferences.getInt(KEY_CARD_SORT, 1)

    /**
     * Removes both token keys in a single edit, so token reads null afterwards.
     */
    fun resetToken() {
        legacySharedPreferences.edit().run {
            remove(OLD_TOKEN_ENCRYPTED)
            remove(OLD_ANONYMOUS_TOKEN_ENCRYPTED)
            apply()
        }
    }

}
