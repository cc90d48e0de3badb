/*
 * Builds the Room database and its DAOs for the LocalScope subcomponent, so one component shares a
 * single database, each DAO and one executor.
 */
package com.quadavik.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quadavik.model.data.db.AppDatabase
import com.quadavik.model.data.db.brand.BrandDao
import com.quadavik.model.data.db.cards.CardsDao
import com.quadavik.model.data.db.support.FaqDao
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
class RoomModule {

    /**
     * onOpen runs on every open, so the English locale is set each time before queries use
     * LOCALIZED collation.
     */
    private val callback = object : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            db.setLocale(Locale.ENGLISH)
            super.onOpen(db)
        }
    }

    @LocalScope
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        // On first creation Room copies the bundled brands asset as the initial database, and an
        // installed version 1 database is upgraded with MIGRATION_1_2.
        return Room
                .databaseBuilder(context.applicationContext, AppDatabase::class.java, "database.db")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .createFromAsset("brands/brands.db")
                .addCallback(callback)
                .build()
    }

    @LocalScope
    @Provides
    fun provideCardsDao(database: AppDatabase): CardsDao {
        return database.cardsDao()
    }

    @LocalScope
    @Provides
    fun provideBrandDao(database: AppDatabase): BrandDao {
        return database.brandDao()
    }

    @LocalScope
    @Provides
    fun provideFaqDao(database: AppDatabase): FaqDao {
        return database.faqDao()
    }

    /**
     * One worker thread, so tasks submitted to it run one at a time in submission order.
     */
    @LocalScope
    @Provides
    fun provideExecutor(): Executor {
        return Executors.newSingleThreadExecutor()
    }
}
