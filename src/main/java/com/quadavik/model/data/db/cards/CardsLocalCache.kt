/*
 * Wraps CardsDao so callers can read and write cards off the main thread. Writes and some reads
 * are queued on the injected ioExecutor and report back, if at all, through callbacks that run on
 * that executor's thread. Other reads return RxJava Singles or LiveData straight from Room. The
 * card list query is built here from a CardsListQuery: a sort code picks the ORDER BY clause and
 * an optional search text adds a LIKE filter, always over cards joined to their brands.
 */
package com.quadavik.model.data.db.cards

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand
import com.quadavik.entity.CardsListQuery
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Inject

class CardsLocalCache @Inject constructor(
    var cardsDao: CardsDao,
    var ioExecutor: Executor
) {

    /**
     * First inserts the list. Then it uses the cards–brands join to find cards with no cardName
     * and writes the card part of each one back with REPLACE; both steps run in that order on the
     * executor.
     */
    fun insertCardsList(cardsList: List<Card>) {
        ioExecutor.execute {
            Log.d("CardsLocalCache", "inserting ${cardsList.size} cards")
            cardsDao.add(cardsList)
            //TODO: Вставка карты и ее обновление это не есть хорошо, надо заменить эту часть
            val allCards = cardsDao.selectEmptyCardNameCardsList()
             if (allCards.isNotEmpty()) {
                val updatableCards = ArrayList<Card>(allCards.size)
                allCards.forEach { brandedCard ->
                    updatableCards.add(brandedCard.card)
                }
                cardsDao.add(updatableCards)
            }
        }
    }

    /**
     * The insert runs on subscription, on the io scheduler. A failure is rethrown, wrapped with
     * the message "Insert cards". Only after a successful insert does the join query run and pass
     * its list to the subscriber.
     */
    fun syncCardsListWithBrandsList(cardsList: List<Card>) : Single<List<CardWithBrand>> {
        return Single.fromCallable {
            try {
                // Вставляем то что надо в базу
                cardsDao.add(cardsList)
            } catch (e: Exception) {
                throw Throwable("Insert cards", e)
            } }
            .flatMap {
                cardsDao.getJoinTablesList(SimpleSQLiteQuery(
                    "SELECT cards.*, brands.cardBgColor, brands.logo_44X30, brands.shopName FROM cards LEFT JOIN brands on cards.brandHash = brands.id")) }
            // Можно будет еще добавить обновление в notify
            .subscribeOn(Schedulers.io())
    }

    fun insertCard(card: Card) {
        ioExecutor.execute {
            cardsDao.add(card)
        }
    }

    /**
     * The optional callback runs on the executor thread, and only after update returns without
     * throwing.
     */
    fun updateCard(card: Card, updated: FieldUpdated? = null) {
        ioExecutor.execute {
            cardsDao.update(card)
            updated?.updated()
        }
    }

    fun observeCardsList(query: CardsListQuery): LiveData<List<CardWithBrand>> {
        // Maps the sort code to an ORDER BY clause, so 2 gives "views DESC, cardName ASC"; any
        // code outside 0–3 falls back to plain cardName ASC.
        val searchQuery = when(query.sort) {
            0 -> "cardName COLLATE LOCALIZED ASC"
            1 -> "createdTime DESC"
            2 -> "views DESC, cardName ASC"
            3 -> "sort ASC"
            else -> "cardName ASC"
        }

        // Rows with status 2, the status that selectDeletedCardsList reads, are always hidden; IS
        // NOT also keeps rows whose status is null.
        val searchQueryBlock = if (query.search != null && !query.search.isNullOrBlank()) {
            "WHERE status is not 2 AND cardName LIKE ?"
        } else "WHERE status is not 2"
        // The search text is passed as a bound argument, not pasted into the SQL
        val searchArgs: Array<Any?>? = if (query.search.isNullOrBlank()) null else arrayOf("%${query.search}%")

        // With the search text "cafe", the bound argument is "%cafe%", so any cardName containing
        // it matches. With a null or blank search, no placeholder is written and no argument is
        // bound.
        return cardsDao.getJoinTables(SimpleSQLiteQuery("SELECT cards.*, brands.cardBgColor, brands.logo_44X30, brands.shopName " +
                "FROM cards LEFT JOIN brands on cards.brandHash = brands.id $searchQueryBlock ORDER BY $searchQuery", searchArgs))
    }

    /**
     * selectFinished receives the whole cards table and is called on the executor thread, not on
     * the caller's thread.
     */
    fun selectCardsList(selectFinished: ((List<Card>) -> Unit)) {
        ioExecutor.execute {
            selectFinished(cardsDao.getCardsList())
        }
    }

    fun selectFullCardsList(): Single<List<Card>> {
        return cardsDao.getFullCardsList()
    }

    fun selectNewCardsList(): Single<List<Card>> {
        // Single.create hands the query to the executor, so it runs off the subscriber's thread,
        // and success or error is delivered from that thread.
        return Single.create<List<Card>> { source ->
            ioExecutor.execute {
                try {
                    source.onSuccess(cardsDao.getNewCardsList())
                } catch (e: Exception) {
                    source.onError(e)
                }

            }
        }
    }

    fun selectDeletedCardsList(): Single<List<Card>> {
        return selectCardsListByStatus(2)
    }

    fun selectChangedCardsList(): Single<List<Card>> {
        return selectCardsListByStatus(1)
    }

    private fun selectCardsListByStatus(status: Int) : Single<List<Card>> {
        return Single.create<List<Card>> { source ->
            ioExecutor.execute {
                try {
                    source.onSuccess(cardsDao.getCardsListByStatus(status))
                } catch (e: Exception) {
                    source.onError(e)
                }

            }
        }
    }

    fun deleteCard(card: Card, fieldUpdated: FieldUpdated) {
        ioExecutor.execute {
            cardsDao.delete(card)
            fieldUpdated.updated()
        }
    }

    fun deleteCard(cards: List<Card>) {
        ioExecutor.execute {
            cardsDao.deleteList(cards)
        }
    }

    fun getCardByUUID(uuid: String): Single<Card> {
        return cardsDao.getByUUID(uuid)
    }

    fun getCardsCount(): LiveData<Int> {
        return cardsDao.getCardCount()
    }

    fun isHaveCardWithMagnetic() : Single<Boolean> {
        return cardsDao.getCardsWithMagnetic().map { cards ->
            Log.d("CardsLocalCache", "we have in db $cards")
            cards.isNotEmpty()
        }
    }

    fun clearCardsList() {
        ioExecutor.execute {
            cardsDao.clearTable()
        }
    }

    /**
     * fromCallable has no scheduler here, so the update runs on whichever thread subscribes;
     * deleteAllCards behaves the same way.
     */
    fun updateCardsList(cardsList: List<Card>): Single<Unit> {
        return Single.fromCallable {
            cardsDao.update(cardsList)
        }
    }

    fun getFullCardsList(selectFinished: ((List<Card>) -> Unit)) {
        ioExecutor.execute {
            selectFinished(cardsDao.getCardsList())
        }
    }

    /**
     * Each file is deleted only if it exists, and both checks run on the executor.
     */
    fun removeLocalImages(backSidePhoto: File, faceSidePhoto: File) {
        ioExecutor.execute {
            if (backSidePhoto.exists()) {
                backSidePhoto.delete()
            }
            if (faceSidePhoto.exists()) {
                faceSidePhoto.delete()
            }
        }
    }

    fun deleteAllCards(): Single<Boolean> {
        return Single.fromCallable {
            cardsDao.deleteTable()
            true
        }
    }

    /**
     * Callback that updateCard and deleteCard invoke after their write, on the executor thread.
     */
    interface FieldUpdated {
        fun updated()
    }

}
