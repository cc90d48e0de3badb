/*
 * Keeps the app's small persistent settings and counters in the private "app_data"
 * SharedPreferences file, with one typed property per key. Each getter reads its key and falls
 * back to a fixed default when nothing is stored. Each setter writes through an editor with
 * apply(), so the new value can be read at once while the disk write finishes in the background.
 * Only the install id goes through Cryptography: it is encrypted on write and decrypted on read,
 * and every other value is stored as given.
 */
package com.quadavik.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import com.quadavik.model.system.encryption.Cryptography

@Suppress("SpellCheckingInspection")
private const val APP_DATA = "app_data"

@Suppress("SpellCheckingInspection")
class AppPrefs(val context: Context) {

    /**
     * Opened on first use rather than at construction, so creating AppPrefs touches no file; later
     * reads reuse the same SharedPreferences instance.
     */
    private val appPrefs by lazy { getSharedPreferences(APP_DATA) }
    /**
     * Built only when installId is first read or written, since no other property uses it.
     */
    private val cryptography by lazy { Cryptography(context) }

    private val KEY_FIRST_LAUNCH = "is_first_launch"
    private val KEY_RESEND_CODE_TIMESTAMP = "resend_code_timestamp"
    /**
     * Holds the resend-code seconds under a key of its own, apart from the timestamp key above.
     */
    private val KEY_RESEND_CODE_SEC = "resend_code_timestamph"
    private val KEY_CARD_SORT = "card_sort"
    private val INSTALL_ID = "install_id"
    private val LAST_USED_BLE_CARD = "lastUsedBleCardName"
    private val LAST_WRITTED_BLE = "lastCardWritten"
    private val RATE_US_BANNER_SCREEN = "rate_us_banner_screen"
    private val ADDED_CARD_COUNTER = "added_card_counter"
    private val IS_NEED_COMMENT_SUBTITLE_SHOW = "is_need_comment_subtitle_show"
    private val CERTIFICATE_LIST_SHA256 = "certificate_list_sha256"
    private val CERTIFICATE_LIST_SIZE = "certificate_list_size"
    private val KEY_IS_NEED_SHOW_BANNER_EDITCARD = "is_need_show_banner_editcard"
    private val KEY_IS_NEED_SHOW_BANNER_ADD_PHONE = "key_is_need_show_banner_add_phone"

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true, so a fresh install or cleared data reads as a first launch until false is
     * stored.
     */
    var firstLaunch: Boolean
        get() = appPrefs.getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) {
            appPrefs.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
        }

    var resendCodeTimestamp: Long
        get() = appPrefs.getLong(KEY_RESEND_CODE_TIMESTAMP, 0)
        set(timestamp) {
            appPrefs.edit().putLong(KEY_RESEND_CODE_TIMESTAMP, timestamp).apply()
        }

    var resendCodeSec: Long
        get() = appPrefs.getLong(KEY_RESEND_CODE_SEC, 0)
        set(value) {
            appPrefs.edit().putLong(KEY_RESEND_CODE_SEC, value).apply()
        }

    /**
     * Defaults to 1 when no order has been saved, the same default that LegacyPrefs.cardSortValue
     * uses.
     */
    var cardSort: Int
        get() = appPrefs.getInt(KEY_CARD_SORT, 1)
        set(sortOrder) {
            appPrefs.edit().putInt(KEY_CARD_SORT, sortOrder).apply()
        }

    /**
     * The stored text is ciphertext: the getter decrypts it and the setter encrypts before
     * storing. Assigning null is ignored, so an existing id stays in place instead of being
     * removed.
     */
    var installId: String?
        get() = appPrefs.getString(INSTALL_ID, null)?.let(cryptography::decryptData)
        set(id) {
            id?.let { appPrefs.edit().putString(INSTALL_ID, cryptography.encryptData(it)).apply() }
        }

    /**
     * Assigning null calls putString with null, which SharedPreferences treats as removing the
     * key, so the getter returns null again. The same holds for lastCardWritten and
     * lastSavedCertListSHA256.
     */
    var lastUsedBleCardName: String?
        get() = appPrefs.getString(LAST_USED_BLE_CARD, null)
        set(name) {
            appPrefs.edit().putString(LAST_USED_BLE_CARD, name).apply()
        }

    var lastCardWritten: String?
        get() = appPrefs.getString(LAST_WRITTED_BLE, null)
        set(name) {
            appPrefs.edit().putString(LAST_WRITTED_BLE, name).apply()
        }

    var rateUsBannerScreen: Int
        get() = appPrefs.getInt(RATE_US_BANNER_SCREEN, 0)
        set(screen) {
            appPrefs.edit().putInt(RATE_US_BANNER_SCREEN, screen).apply()
        }

    // RateUsBanner

    private val RATE_US_BANNER_RATED = "Rated"
    private val BANNER_SHOW_TIME = "BannerShowTime"
    private val BANNER_DELAY = "BannerDelay"
    private val DELAYED = "Delayed"
    private val CONCURRENT_DAYS = "concurrentDays"
    private val PREV_VISIT = "PrevVisit"

    /**
     * Every rate-us field defaults to 0 or false, so a fresh install reads as never rated, never
     * shown, never delayed and with no previous visit.
     */
    var isRateUsBannerRated: Boolean
        get() = appPrefs.getBoolean(RATE_US_BANNER_RATED, false)
        set(value) {
            appPrefs.edit().putBoolean(RATE_US_BANNER_RATED, value).apply()
        }

    var addedCardCount: Int
        get() = appPrefs.getInt(ADDED_CARD_COUNTER, 0)
        set(value) = appPrefs.edit().putInt(ADDED_CARD_COUNTER, value).apply()

    /**
     * Reads through the getter, adds one and writes back through the setter. A stored 2 becomes 3,
     * and an absent value becomes 1. The read and the write are two separate preference calls.
     */
    fun increaseCardCount() {
        addedCardCount++
    }

    var bannerShowTime: Long
        get() = appPrefs.getLong(BANNER_SHOW_TIME, 0)
        set(value) = appPrefs.edit().putLong(BANNER_SHOW_TIME, value).apply()

    var bannerDelay: Int
        get() = appPrefs.getInt(BANNER_DELAY, 0)
        set(value) = appPrefs.edit().putInt(BANNER_DELAY, value).apply()

    var delayed: Boolean
        get() = appPrefs.getBoolean(DELAYED, false)
        set(value) = appPrefs.edit().putBoolean(DELAYED, value).apply()

    var concurrentDays: Int
        get() = appPrefs.getInt(CONCURRENT_DAYS, 0)
        set(value) = appPrefs.edit().putInt(CONCURRENT_DAYS, value).apply()

    var prevVisit: Long
        get() = appPrefs.getLong(PREV_VISIT, 0)
        set(value) = appPrefs.edit().putLong(PREV_VISIT, value).apply()

    var isNeedCommentSubtitleShow: Boolean
        get() = appPrefs.getBoolean(IS_NEED_COMMENT_SUBTITLE_SHOW, true)
        set(value) {
            appPrefs.edit().putBoolean(IS_NEED_COMMENT_SUBTITLE_SHOW, value).apply()
        }

    /**
     * The certificate list's hash and size are kept under separate keys. Their defaults of null
     * and 0 read as nothing saved.
     */
    var lastSavedCertListSHA256: String?
        get() = appPrefs.getString(CERTIFICATE_LIST_SHA256, null)
        set(value) = appPrefs.edit().putString(CERTIFICATE_LIST_SHA256, value).apply()

    var lastSavedCertListSize: Int
        get() = appPrefs.getInt(CERTIFICATE_LIST_SIZE, 0)
        set(value) = appPrefs.edit().putInt(CERTIFICATE_LIST_SIZE, value).apply()

    /**
     * Both banner flags default to true, so each banner counts as needed until false is stored.
     */
    var isNeedShowBannerEditCard: Boolean
        get() = appPrefs.getBoolean(KEY_IS_NEED_SHOW_BANNER_EDITCARD, true)
        set(value) = appPrefs.edit().putBoolean(KEY_IS_NEED_SHOW_BANNER_EDITCARD, value).apply()

    var isNeedShowBannerAddPhoneNumber: Boolean
        get() = appPrefs.getBoolean(KEY_IS_NEED_SHOW_BANNER_ADD_PHONE, true)
        set(value) {
            appPrefs.edit().putBoolean(KEY_IS_NEED_SHOW_BANNER_ADD_PHONE, value).apply()
        }

}
