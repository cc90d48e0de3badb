/*
 * Declares the Room database that holds brands, cards, branded card images and local support
 * records, and hands out one DAO per area. Its only migration, from version 1 to 2, refills the
 * brands table from a JSON asset bundled with the app. The migration reads the asset as text and
 * parses it with Gson into the nested Brand rows. Then, inside one transaction, it deletes every
 * brand row and inserts each parsed brand through ContentValues.
 */
package com.quadavik.model.data.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadavik.App
import com.quadavik.entity.BrandedCardImages
import com.quadavik.entity.Card
import com.quadavik.entity.support.LocalSupportModel
import com.quadavik.model.data.db.brand.BrandDao
import com.quadavik.model.data.db.cards.CardsDao
import com.quadavik.model.data.db.support.FaqDao
import java.io.IOException
import java.nio.charset.Charset

/**
 * Room expects schema version 2 when it opens the database; a version 1 database reaches it only
 * through MIGRATION_1_2, and only when that migration is given to the database builder.
 */
@Database(
    entities = [com.quadavik.entity.brand.Brand::class, Card::class, BrandedCardImages::class, LocalSupportModel::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun brandDao(): BrandDao

    abstract fun cardsDao(): CardsDao

    abstract fun faqDao(): FaqDao

    companion object {


        /**
         * Runs while Room opens an older database, so it works on the raw SupportSQLiteDatabase
         * with table and column names instead of going through the DAOs.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val json = getJsonFromAssets(App.applicationContext(), "brands/brands.json")
                // The anonymous TypeToken subclass keeps the ArrayList<Brand> element type, which
                // erasure would otherwise drop, so Gson builds Brand objects rather than generic
                // maps.
                val brandListType = object : TypeToken<ArrayList<Brand>>() {}.type
                val brands: ArrayList<Brand> = Gson().fromJson(json, brandListType)

                try {
                    database.beginTransaction()
                    // Clearing the table first means brands missing from the asset do not survive
                    // the upgrade; afterwards only the asset's list remains.
                    database.delete("brands", null, null)
                    brands.forEach { brand ->
                        createRow(database, brand)
                    }
                    database.setTransactionSuccessful()
                } catch (e: Exception) {
                    // A failure here is logged; the transaction then ends unmarked, which rolls the
                    // whole upgrade back, so the migration is not treated as done.
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }

            // The keys must match the brands table's column names exactly; supported and is_active
            // go in as integers. With CONFLICT_REPLACE, if the asset lists the same id twice, the
            // later entry overwrites the row written by the earlier one.
            private fun createRow(db: SupportSQLiteDatabase, brand: Brand) {
                val values = ContentValues()
                values.put("barcodeType", brand.barcodeType)
                values.put("binRegExp", brand.binRegExp)
                values.put("cardBgColor", brand.cardBgColor)
                values.put("id", brand.id)
                values.put("keywords", brand.keywords)
                values.put("listLogo", brand.listLogo)
                values.put("regions", brand.regions)
                values.put("shopName", brand.shopName)
                values.put("supported", brand.supported)
                values.put("logo_356X216", brand.logo_356X216)
                values.put("logo_40X40", brand.logo_40X40)
                values.put("is_active", brand.is_active)
                values.put("logo_44X30", brand.logo_44X30)
                db.insert("brands", SQLiteDatabase.CONFLICT_REPLACE, values)
            }

            // Reads the whole asset into one byte array sized by available() and decodes it as
            // UTF-8; on IOException it logs the error and returns null.
            private fun getJsonFromAssets(context: Context, fileName: String): String? {
                return try {
                    val `is` = context.assets.open(fileName)
                    val size = `is`.available()
                    val buffer = ByteArray(size)
                    `is`.read(buffer)
                    `is`.close()
                    String(buffer, Charset.forName("UTF-8"))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
            }

            // Brand row as stored in the bundled brands.json asset
            inner class Brand(
                val barcodeType: String?,
                val binRegExp: String?,
                val cardBgColor: String?,
                val id: String,
                val keywords: String?,
                val listLogo: String?,
                val regions: String?,
                val shopName: String?,
                val supported: Int,
                val logo_356X216: String?,
                val logo_40X40: String?,
                val is_active: Int,
                val logo_44X30: String?
            )
        }

    }
}
