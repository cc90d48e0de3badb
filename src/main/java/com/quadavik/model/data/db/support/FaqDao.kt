/*
 * Room DAO for the faq table: bulk insert that replaces rows on key conflict, a one-shot read of
 * all rows, and a delete of every row.
 */
package com.quadavik.model.data.db.support

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quadavik.entity.Faq
import io.reactivex.Single

/**
 * The Data Access Object for the FAQ table.
 */
@Dao
interface FaqDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(faqList: List<Faq>)

    @Query("SELECT * FROM faq")
    fun observeFaqList(): Single<List<Faq>>

    @Query("DELETE FROM faq")
    fun clearTable()
}
