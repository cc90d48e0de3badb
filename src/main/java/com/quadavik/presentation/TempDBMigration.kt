/*
 * Reads cards out of an encrypted SQLCipher database left on the device, copies its `card` rows
 * into a `cards` table in that same file, and passes the rows to CardsInteractor to be matched
 * against brands. `migrateDB` wraps `process` in a Single, and `process` finds the file through
 * `obtainOldDatabase`. It opens the file with a password derived from LegacyPrefs and reads back
 * every row in `cards`. After the sync, `migrateDB` clears and saves the brandHash of each card
 * whose bean has no shopName, then starts a separate magnetic-card check.
 */
package com.quadavik.presentation

import com.quadavik.App
import com.quadavik.entity.Card
import com.quadavik.model.data.storage.LegacyPrefs
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.model.system.encryption.LegacyDataEncoder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import net.sqlcipher.database.SQLiteDatabase

class TempDBMigration @Inject constructor(var cardsInteractor: CardsInteractor) {
    /**
     * `process` runs inside `fromCallable` with no `subscribeOn` here, so the database work runs
     * on whatever scheduler the caller subscribes on.
     */
    fun migrateDB(): Single<Boolean> {
        // Emits true when migration ran; a missing old database file gives an empty list.
        return Single.fromCallable { process() ?: mutableListOf<Card>() }
                .flatMap { list ->
                    cardsInteractor.syncCardsListWithBrandsList(list)
                }
                .map { beans ->
                    beans.forEach { bean ->
                        val card = bean.card
                        // Each card whose synced bean has no shopName loses its brandHash and is
                        // saved through one `updateCard` call.
                        if (card != null && bean.shopName == null) {
                            card.brandHash = null
                            cardsInteractor.updateCard(card)
                        }
                    }
                    // Nothing waits for this check and its result is discarded, so the map emits
                    // true before the check finishes.
                    cardsInteractor.isHaveCardWithMagnetic()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe { result -> }
                    return@map true
                }
    }


    /**
     * Only resolves the path in the app's database directory; the file may not exist.
     */
    fun obtainOldDatabase(): File {
        return App.applicationContext().getDatabasePath(OLD_DB_NAME)
    }

    /**
     * Returns null when the file is missing or `openDatabase` gives null. Otherwise it returns
     * every row of `cards`, which is empty if `card` had no rows. Any exception is rethrown.
     */
    private fun process(): MutableList<Card>? {
        val file = obtainOldDatabase()
        if (file.exists()) {
            val sharedPrefs = LegacyPrefs(App.applicationContext())
            val token = sharedPrefs.token
            val timeZone = sharedPrefs.installTZ
            // The password comes from the stored token and install time zone, so opening only
            // works while LegacyPrefs still holds the values the file was created with. Otherwise
            // the open fails into the catch below.
            val pass = LegacyDataEncoder.getPass(token, timeZone)
            var database: SQLiteDatabase? = null
            val list = ArrayList<Card>()
            try {
                // SQLCipher's native libraries must be loaded before `openDatabase`.
                net.sqlcipher.database.SQLiteDatabase.loadLibs(App.applicationContext())
                database = net.sqlcipher.database.SQLiteDatabase.openDatabase(file.absolutePath, pass, null, net.sqlcipher.database.SQLiteDatabase.OPEN_READWRITE)
                if (database != null) {
                    // The create, copy and read-back are committed only if
                    // `setTransactionSuccessful` is reached.
                    database.beginTransaction()
                    // IF NOT EXISTS lets a second run reuse the table; uuid is the primary key
                    // that the insert below replaces on.
                    database.execSQL("CREATE TABLE IF NOT EXISTS " + "cards" + " (" + "uuid" + " TEXT NOT NULL, " +
                            "cardName" + " TEXT, " +
                            "barcodeType" + " TEXT, " +
                            "backSidePhoto" + " TEXT, " +
                            "faceSidePhoto" + " TEXT, " +
                            "barcodeNumber" + " TEXT, " +
                            "stripeNumber" + " TEXT, " +
                            "printedNumber" + " TEXT, " +
                            "cardComment" + " TEXT, " +
                            "cardNotes" + " TEXT, " +
                            "brandHash" + " TEXT, " +
                            "sort" + " INTEGER, " +
                            "id" + " INTEGER, " +
                            "cardStructureVersion" + " TEXT, " +
                            "createdTime" + " INTEGER NOT NULL, " +
                            "updatedTime" + " INTEGER NOT NULL, " +
                            "views" + " INTEGER NOT NULL, " +
                            "barcodeChanged" + " INTEGER, " +
                            "status" + " INTEGER, " +
                            "PRIMARY KEY(" + "uuid" + "))")
                    // Rows are keyed by cardHash, so a rerun overwrites rows instead of
                    // duplicating them. cardName takes shopNameRu unless it is null or empty, else
                    // shopNameEn. A missing back photo falls back to fullSizeLogoBack. The face
                    // photo falls back to fullSizeLogo only when that doesn't match "http%", else
                    // it is null. brandHash is null for ids matching "custom_card_%", so
                    // "custom_card_7" gives null and "abc" stays "abc". In LIKE, "_" matches any
                    // single character. sort 0, version "1.0" and status 1 are fixed.
                    database.execSQL("INSERT OR REPLACE INTO cards (uuid, cardName, barcodeType, backSidePhoto, faceSidePhoto, barcodeNumber, stripeNumber, printedNumber, cardComment, cardNotes, brandHash, sort, id, cardStructureVersion, createdTime, updatedTime, views, barcodeChanged, status) " +
                            "SELECT cardHash, CASE WHEN shopNameRu is not null AND shopNameRu != \"\" then shopNameRu ELSE shopNameEn end, cardIdentType, CASE WHEN cardBackPhotoLink is not null AND cardBackPhotoLink != \"\" then cardBackPhotoLink ELSE fullSizeLogoBack END, CASE WHEN cardPhotoLink is not null AND cardPhotoLink != \"\" then cardPhotoLink ELSE CASE WHEN fullSizeLogo not like \"http%\" then fullSizeLogo END END, cardRecognizedNumber, cardMagneticStripe, cardPrintedNumber, cardComments, cardNotes, CASE WHEN cardUniqIdent not like \"custom_card_%\" then replace(cardUniqIdent, \"custom_card_\", \"\") end, 0, id, \"1.0\", cardCreatedAt, cardUpdatedAt, cardViews, cardBrcodeChanged, 1 " +
                            "FROM card")
                    // Reads every row in `cards`, including rows kept from earlier runs, not only
                    // those just copied.
                    val cursor = database.rawQuery("SELECT * FROM " + "cards", null)
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            val uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                            val cardName = cursor.getString(cursor.getColumnIndex("cardName"))
                            val barcodeType = cursor.getString(cursor.getColumnIndex("barcodeType"))
                            val backSidePhoto = cursor.getString(cursor.getColumnIndex("backSidePhoto"))
                            val faceSidePhoto = cursor.getString(cursor.getColumnIndex("faceSidePhoto"))
                            val barcodeNumber = cursor.getString(cursor.getColumnIndex("barcodeNumber"))
                            val stripeNumber = cursor.getString(cursor.getColumnIndex("stripeNumber"))
                            val printedNumber = cursor.getString(cursor.getColumnIndex("printedNumber"))
                            val cardComment = cursor.getString(cursor.getColumnIndex("cardComment"))
                            val cardNotes = cursor.getString(cursor.getColumnIndex("cardNotes"))
                            val brandHash = cursor.getString(cursor.getColumnIndex("brandHash"))
                            val sort = cursor.getInt(cursor.getColumnIndex("sort"))
                            val id = cursor.getInt(cursor.getColumnIndex("id"))
                            val cardStructureVersion = cursor.getString(cursor.getColumnIndex("cardStructureVersion"))
                            val createdTime = cursor.getLong(cursor.getColumnIndex("createdTime"))
                            val updatedTime = cursor.getLong(cursor.getColumnIndex("updatedTime"))
                            val views = cursor.getLong(cursor.getColumnIndex("views"))
                            val barcodeChanged = cursor.getInt(cursor.getColumnIndex("barcodeChanged"))
                            val status = cursor.getInt(cursor.getColumnIndex("status"))
                            // Arguments are positional and must follow Card's constructor order.
                            list.add(Card(uuid, cardName, barcodeType, backSidePhoto, faceSidePhoto,
                                    barcodeNumber, stripeNumber, printedNumber, cardComment, cardNotes, brandHash, sort, id,
                                    cardStructureVersion, createdTime, updatedTime, views, barcodeChanged, status))
                        }
                    }
                    cursor.close()
                    database.setTransactionSuccessful()
                    database.endTransaction()
                } else {
                    return null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Wrapping makes the Single fail with this error, so the brand sync never runs.
                throw Throwable(e)
            } finally {
                // Closes the database on every path, whether it succeeds or throws.
                if (database != null) {
                    database.close()
                }
            }
            return list
        }
        return null
    }

    companion object {
        /**
         * Name of the file looked up by `obtainOldDatabase`.
         */
        private const val OLD_DB_NAME = "pinbonussqc.db"
    }
}
