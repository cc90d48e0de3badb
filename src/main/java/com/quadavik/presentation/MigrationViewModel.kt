/*
 * Moves data from legacy storage into the current storage and reports the outcome through
 * migrationLiveData. A stored legacy token starts one Rx chain: token migration, then database
 * migration, then a profile load. Success clears the old token and posts true, while any failure
 * posts false and logs the user out. Token migration waits for pinned certificates and refreshes
 * them first when none exist, and certificateUpdatingInProgress mirrors the provider's refresh
 * flag. All subscriptions go into one CompositeDisposable, which is disposed when the view model
 * is cleared.
 */
package com.quadavik.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quadavik.App
import com.quadavik.entity.Profile
import com.quadavik.entity.ResponseLiveData
import com.quadavik.model.data.storage.LegacyPrefs
import com.quadavik.model.data.storage.PreferencesMigration
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.model.interactor.profile.ProfileInteractor
import com.quadavik.model.repository.pinning.PinningProvider
import com.quadavik.prefs
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MigrationViewModel : ViewModel() {

    @Inject
    lateinit var dbMigration: TempDBMigration

    @Inject
    lateinit var authInteractor: AuthInteractor

    @Inject
    lateinit var pinningProvider: PinningProvider

    @Inject
    lateinit var cardsInteractor: CardsInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    val migrationLiveData = ResponseLiveData<Boolean>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigned in init after injection, because pinningProvider cannot be read before
     * App.component injects it.
     */
    var certificateUpdatingInProgress: LiveData<Boolean>

    init {
        App.component?.inject(this)
        // The identity map yields a LiveData that follows every value of
        // pinningProvider.isRefreshingCerts.
        certificateUpdatingInProgress = Transformations.map(pinningProvider.isRefreshingCerts) { it }
    }

    fun isNeedTokenMigration(): Boolean {
        val token = LegacyPrefs(App.applicationContext()).token
        return token != null
    }

    fun isNeedDatabaseMigration(): Boolean {
        val oldDB = dbMigration.obtainOldDatabase()
        return oldDB.exists()
    }

    /**
     * Without certificates, the token is read only after refreshCerts reports success; a refresh
     * error is ignored here, so no progress or result is posted.
     */
    fun startTokenMigrationIfNeed() {
        if (pinningProvider.isHaveCerts()) {
            val oldPrefs = LegacyPrefs(App.applicationContext())
            val token = oldPrefs.token
            if (token != null) {
                // Progress is posted before the async chain starts, so observers see it until the
                // final result clears it.
                migrationLiveData.postProgress(true)
                migrateTokenAndDatabase(token, oldPrefs, PreferencesMigration())
            }
        } else {
            pinningProvider.refreshCerts(object : PinningProvider.CertificatesUpdated {
                override fun updated() {
                    val oldPrefs = LegacyPrefs(App.applicationContext())
                    val token = oldPrefs.token
                    if (token != null) {
                        migrationLiveData.postProgress(true)
                        migrateTokenAndDatabase(token, oldPrefs, PreferencesMigration())
                    }
                }

                override fun updateError() {

                }

            })
        }
    }

    fun isNeedUpdateCerts() = !pinningProvider.isHaveCerts()

    /**
     * Unlike startTokenMigrationIfNeed, the caller's callback receives both the success and the
     * error outcome of the refresh.
     */
    fun forceUpdateCerts(updateStatus: PinningProvider.CertificatesUpdated) {
        pinningProvider.refreshCerts(updateStatus)
    }

    /**
     * Copies the legacy phone number when one is stored; a null phone returns without doing
     * anything.
     */
    private fun migratePhone(oldPrefs: LegacyPrefs, preferencesMigration: PreferencesMigration) {
        val phone = oldPrefs.phone ?: return
        preferencesMigration.migratePhone(phone)
    }

    private fun migrateTokenAndDatabase(token: String, oldPrefs: LegacyPrefs, preferencesMigration: PreferencesMigration) {
        // subscribeOn runs the token migration on the io scheduler, while observeOn moves the
        // following flatMaps and the subscriber onto the main thread. Example: if migrateToken
        // emits false, the first flatMap turns it into an error, the database and profile steps
        // are skipped, and the error handler posts false and logs out.
        compositeDisposable.add(preferencesMigration
                .migrateToken(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap { item ->
                    if (item) {
                        return@flatMap dbMigration.migrateDB()
                    }
                    return@flatMap Single.error<Boolean>(Throwable("Token migration error"))
                }
                .flatMap { item ->
                    if (item) {
                        return@flatMap profileInteractor.subscribeProfile()
                    }
                    return@flatMap Single.error<Profile>(Throwable("Profile migration error"))
                }
                .subscribe({ profile ->
                    if (profile != null) {
                        // The legacy token is cleared only after all three steps succeed.
                        preferencesMigration.clearToken(oldPrefs)
                        migrationLiveData.applyData(true)
                        migrationLiveData.postProgress(false)
                    } else {
                        migrationLiveData.applyData(false)
                        migrationLiveData.postProgress(false)
                        authInteractor.logout()
                    }
                }, { error ->
                    error.printStackTrace()
                    // Errors from any of the three steps end here with a false result, progress
                    // turned off, and a logout.
                    migrationLiveData.applyData(false)
                    migrationLiveData.postProgress(false)
                    authInteractor.logout()
                })
        )
    }

    /**
     * Runs only the database step and never logs out on failure; a null response posts neither a
     * result nor a progress change.
     */
    fun migrateOnlyDatabase() {
        compositeDisposable.add(dbMigration.migrateDB()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response == true) {
                        migrationLiveData.applyData(true)
                        migrationLiveData.postProgress(false)
                    } else if (response == false) {
                        migrationLiveData.applyData(false)
                        migrationLiveData.postProgress(false)
                    }
                }, { error ->
                    error.printStackTrace()
                    migrationLiveData.applyData(false)
                    migrationLiveData.postProgress(false)
                })
        )
    }

    /**
     * Copies the card sort value from legacy preferences into the current prefs synchronously on
     * the calling thread.
     */
    fun migrateCardSortOrder() {
        val oldPrefs = LegacyPrefs(App.applicationContext())
        prefs.cardSort = oldPrefs.cardSortValue
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any migration still running, so its callbacks cannot post to LiveData
        // or log out after the view model is gone.
        compositeDisposable.dispose()
    }
}
