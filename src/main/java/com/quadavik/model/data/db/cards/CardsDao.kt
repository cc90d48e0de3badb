/*
 * Room DAO for the cards table, with replacing inserts, updates and deletes by entity, and
 * whole-table deletes. Reads come back as plain lists, as LiveData that re-emits on table changes,
 * or as RxJava Singles. The raw-query methods take SQL built by CardsLocalCache that joins cards
 * to brands on brandHash.
 */
package com.quadavik.model.data.db.cards

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.quadavik.entity.BrandedCard
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand
import com.quadavik.entity.brand.Brand
import io.reactivex.Single

@Dao
interface CardsDao {
    
    /**
     * REPLACE removes any row whose key collides and inserts the new one, so add also serves as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(card: Card)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(cards: List<Card>)

    /**
     * Rows are matched by primary key; a card with no stored row changes nothing.
     */
    @Update
    fun update(card: Card)

    @Update
    fun update(card: List<Card>)

    @Delete
    fun delete(card: Card)

    @Delete
    fun deleteList(cards: List<Card>)

    @Query("DELETE FROM cards")
    fun clearTable()

    /**
     * Runs the same statement as clearTable; CardsLocalCache calls this one from deleteAllCards
     * and clearTable from clearCardsList.
     */
    @Query("DELETE FROM cards")
    fun deleteTable()

    /**
     * Joins on cards.brandHash against brands.id, like the other joins, which also use
     * cards.brandHash.
     */
    @Query("SELECT cards.*, brands.id AS brandHash, brands.cardBgColor, brands.logo_44X30, brands.shopName from cards LEFT JOIN brands ON cards.brandHash = brands.id WHERE cardName is null")
    fun selectEmptyCardNameCardsList(): List<BrandedCard>

    /**
     * If no row matches, Room's Single signals an error rather than emitting null.
     */
    @Query("SELECT * FROM cards WHERE uuid == :uuid")
    fun getByUUID(uuid: String): Single<Card>

    @Query("SELECT * FROM cards")
    fun getCardsList(): List<Card>

    @Query("SELECT * FROM cards WHERE status = 0")
    fun getNewCardsList(): List<Card>

    @Query("SELECT * FROM cards WHERE status = :status")
    fun getCardsListByStatus(status: Int): List<Card>

    @Query("SELECT COUNT(*) FROM cards")
    fun getCardCount(): LiveData<Int>

    /**
     * Room cannot tell which tables a raw query reads, so observedEntities makes the LiveData
     * re-run the query whenever cards or brands changes.
     */
    @RawQuery(observedEntities = [Card::class, Brand::class])
    fun getJoinTables(sortQuery: SupportSQLiteQuery): LiveData<List<CardWithBrand>>

    @RawQuery
    fun getJoinTablesList(sortQuery: SupportSQLiteQuery): Single<List<CardWithBrand>>

    @Query("SELECT * FROM cards WHERE magnetic is NOT null")
    fun getCardsWithMagnetic(): Single<List<Card>>

    /**
     * COLLATE LOCALIZED orders names by the rules of the device locale.
     */
    @Query("SELECT * FROM cards ORDER BY cardName COLLATE LOCALIZED ASC")
    fun getFullCardsList(): Single<List<Card>>

}
