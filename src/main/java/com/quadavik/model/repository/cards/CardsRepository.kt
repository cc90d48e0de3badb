/*
 * Keeps cards in step between the local cache, the profile settings and the remote cards API.
 * requestCardsList is the main sync path, and it runs only while a phone number is stored. It
 * sends locally deleted cards to the server, gathers the full or the changed-and-new local cards,
 * uploads any local photo files and pushes the cards. It then fetches the server list and replaces
 * the cache with it, reporting progress, data and errors through remoteCardsLiveData. The
 * single-card methods write the cache first and then mirror the change to the server on the io
 * scheduler, with zipImages uploading the photos before the card is sent.
 */
package com.quadavik.model.repository.cards

import android.util.Log
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.quadavik.entity.Card
import com.quadavik.entity.CardList
import com.quadavik.entity.CardWithBrand
import com.quadavik.entity.CardsListQuery
import com.quadavik.entity.ManualCardsSorting
import com.quadavik.entity.ResponseLiveData
import com.quadavik.entity.brand.CardId
import com.quadavik.extension.isNetworkAvailable
import com.quadavik.model.data.db.cards.CardsLocalCache
import com.quadavik.model.data.server.CardsApi
import com.quadavik.model.data.server.entity.CardVisitedEntity
import com.quadavik.model.data.server.entity.ImageReady
import com.quadavik.model.data.server.entity.ImagesEntity
import com.quadavik.model.data.server.entity.ZipImages
import com.quadavik.model.data.storage.ProfileStorage
import com.quadavik.prefs
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import javax.inject.Inject

class CardsRepository @Inject constructor(
        var cache: CardsLocalCache,
        var profileStorage: ProfileStorage,
        var api: CardsApi
) {

    /**
     * Created on first use and shared by every call to requestCardsList, so progress, the card
     * list and errors from each sync all land in this one holder.
     */
    private val _remoteCardsLiveData by lazy { ResponseLiveData<List<Card>>() }

    fun observeCardsList(query: CardsListQuery): LiveData<List<CardWithBrand>> = cache.observeCardsList(query)

    /**
     * A profile with a non-blank phone number counts as logged in. Every server call in this class
     * is gated on it, and requestCardsList returns null when it is false.
     */
    private val isLogged: Boolean
        get() = !profileStorage.getProfile().phoneNumber.isNullOrBlank()

    val remoteCardsLiveData: ResponseLiveData<List<Card>>
        get() = _remoteCardsLiveData

    /**
     * When true, the next sync sends the whole local list instead of only changed and new cards.
     * updateManualSorting sets it on failure, and a successful requestCardsList clears it.
     */
    val isNeedSelectFullCardsListToSync: Boolean
        get() = profileStorage.selectFullCardsListToSync

    /**
     * imageRequestBody turns a card's face and back photo paths into upload bodies, and either
     * side may come back null. The returned Single is cold: nothing runs until the caller
     * subscribes.
     */
    fun requestCardsList(
            imageRequestBody: (faceSidePhoto: String?, backSidePhoto: String?) -> Pair<ImagesEntity?, ImagesEntity?>
    ): Single<CardList>? {
        val selectLocalData: () -> Single<List<Card>> = {
            if (isNeedSelectFullCardsListToSync) {
                cache.selectFullCardsList()
            } else {
                // Changed cards come first, then new cards, and both cache queries must succeed
                // for the zip to emit.
                Single.zip(
                        cache.selectChangedCardsList(),
                        cache.selectNewCardsList(),
                        BiFunction<List<Card>, List<Card>, List<Card>> { t1, t2 ->
                            arrayListOf<Card>().apply {
                                addAll(t1)
                                addAll(t2)
                            }
                        }
                )
            }
        }

        // Uploads the local card images and sends the cards with the new image paths to the server
        val syncLocalImages: (List<Card>) -> Single<List<Card>> = { list ->
            Single.create<List<Card>> { emitter ->
                val resultList = Collections.synchronizedList(arrayListOf<Card>())
                // Cards with neither photo present as an existing file pass through unchanged;
                // cards with at least one existing file are uploaded below.
                val cardsWithImages = arrayListOf<Card>()
                if (list.isEmpty()) {
                    emitter.onSuccess(list)
                }

                for (card in list) {
                    val backSidePhotoFile = File(card.backSidePhoto ?: "")
                    val faceSidePhotoFile = File(card.faceSidePhoto ?: "")
                    if (!backSidePhotoFile.exists() && !faceSidePhotoFile.exists()) {
                        resultList.add(card)
                    } else {
                        cardsWithImages.add(card)
                    }
                }

                if (cardsWithImages.isEmpty()) {
                    emitter.onSuccess(resultList)
                }

                // Each upload runs on its own io subscription, so completions arrive on other
                // threads in any order, which is why resultList is synchronized. The Single
                // succeeds once every input card has been added, counting pass-through and
                // uploaded cards alike: with 3 photo-less cards and 2 with photos, it succeeds
                // when the fifth add lands.
                for (card in cardsWithImages) {
                    try {
                        val faceSidePhotoFile = File(card.faceSidePhoto ?: "")
                        Log.v("faceSidePhoto_start", "${card.uuid} ${faceSidePhotoFile.name}")
                        val (front, back) = imageRequestBody(card.faceSidePhoto, card.backSidePhoto)
                        zipImages(front, back)
                                .subscribeOn(Schedulers.io())
                                .flatMap { imageUrl ->
                                    card.faceSidePhoto = imageUrl.front?.imagePath ?: card.faceSidePhoto
                                    card.backSidePhoto = imageUrl.back?.imagePath ?: card.backSidePhoto
                                    resultList.add(card)
                                    // Each photo card is also sent on its own right after its
                                    // images upload, before the batch update further down the
                                    // outer chain.
                                    api.updateCards(mutableListOf(card))
                                }
                                .subscribe({
                                    if (resultList.size == list.size) {
                                        emitter.onSuccess(resultList)
                                    }
                                }, { error ->
                                    Log.v("Card image", error.localizedMessage)
                                    // An upload failure fails the Single, so the sync stops and
                                    // the cache is not replaced while local cards are unsent.
                                    emitter.tryOnError(error)
                                })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failure while building the request bodies fails the whole sync, the
                        // same as an upload error does.
                        emitter.onError(e)
                    }
                }
            }
        }
        return if (isLogged) {
            // Cards marked deleted locally are deleted on the server first. Their local rows are
            // removed only when the server reports status true; either way the flow goes on to the
            // local cards to push. The !! expects each deleted card to carry a server id, and a
            // null id throws and fails the Single.
            cache.selectDeletedCardsList().flatMap { list ->
                if (list.isNotEmpty()) {
                    api.deleteCard(list.map { CardId(it.id!!) }).flatMap {
                        if (it.status) {
                            cache.deleteCard(list)
                        }
                        selectLocalData.invoke()
                    }
                } else {
                    selectLocalData.invoke()
                }
            }.flatMap {
                // Offline, the uploads are skipped and the cards go on with their local photo
                // paths.
                if (isNetworkAvailable()) {
                    syncLocalImages.invoke(it)
                } else {
                    Single.fromCallable { it }
                }
            }.flatMap {
                // Local changes are pushed before the server list is fetched, so the fetched list
                // already includes them. With nothing to push, only the fetch runs.
                if (it.isNotEmpty()) {
                    api.updateCards(it)
                            .flatMap { api.getCardsList() }
                } else {
                    api.getCardsList()
                }
            }.subscribeOn(Schedulers.io())
                    .doOnSubscribe { _remoteCardsLiveData.postProgress(true) }
                    .doAfterTerminate { _remoteCardsLiveData.postProgress(false) }
                    .doOnSuccess {
                        // Only a non-null card list replaces the cache. The table is cleared and
                        // refilled with the server's copy, so any local row the server did not
                        // return is dropped. Clearing the full-sync flag here means later syncs
                        // send only changed and new cards.
                        it.cards?.let { list ->
                            cache.clearCardsList()
                            cache.insertCardsList(list)
                            _remoteCardsLiveData.applyData(list)
                            updateCardCount(list.size)
                            profileStorage.selectFullCardsListToSync = false
                        }
                    }
                    .doOnError {
                        Log.e("CardsRepository", "requestCardsList", it)
                        _remoteCardsLiveData.applyError(it)
                    }
        } else {
            null
        }
    }

    /**
     * The stored count only grows: with addedCardCount at 7, a sync of 5 cards leaves it at 7, and
     * a sync of 9 raises it to 9.
     */
    private fun updateCardCount(cardSize: Int) {
        if (cardSize >= prefs.addedCardCount) {
            prefs.addedCardCount = cardSize
        }
    }

    /**
     * When both photos are given, they upload in parallel and the results are paired. A missing
     * side gives null in ZipImages, and with neither side an empty pair is emitted at once without
     * a network call. If either upload fails, the returned Single fails.
     */
    internal fun zipImages(
            frontSidePhoto: ImagesEntity?,
            backSidePhoto: ImagesEntity?
    ): Single<ZipImages> {
        val frontImageCall = frontSidePhoto?.let {
            makeSendImageRequest(it)
        }

        val backImageCall = backSidePhoto?.let {
            makeSendImageRequest(it)
        }
        return when {
            frontImageCall != null && backImageCall != null -> Single.zip(
                    frontImageCall,
                    backImageCall,
                    BiFunction<ImageReady, ImageReady, ZipImages> { front, back -> ZipImages(front, back) })
            frontImageCall != null -> frontImageCall.flatMap {
                Single.fromCallable {
                    ZipImages(it, null)
                }
            }
            backImageCall != null -> backImageCall.flatMap {
                Single.fromCallable {
                    ZipImages(null, it)
                }
            }
            else -> Single.fromCallable {
                ZipImages(null, null)
            }
        }
    }

    private fun makeSendImageRequest(photo: ImagesEntity): Single<ImageReady> =
            api.createImage(photo.part, photo.description)
                    .subscribeOn(Schedulers.io())

    /**
     * The card is stored locally and counted before any upload, so it shows up even offline. After
     * the photos upload, the card carries the server paths. The server's returned card then
     * replaces the cached one, keeping the local created, updated and views values, and the local
     * photo files are removed.
     */
    fun addCard(
            card: Card,
            frontSidePhoto: ImagesEntity?,
            backSidePhoto: ImagesEntity?
    ) {
        cache.insertCard(card)
        prefs.increaseCardCount()
        // File handles are taken before the upload result overwrites the card's paths, so they
        // still point at the local copies that get deleted afterwards.
        val backSidePhotoFile = File(card.backSidePhoto ?: "")
        val faceSidePhotoFile = File(card.faceSidePhoto ?: "")
        zipImages(frontSidePhoto, backSidePhoto)
                .flatMap {
                    card.faceSidePhoto = it.front?.imagePath
                    card.backSidePhoto = it.back?.imagePath
                    when {
                        isLogged -> api.addCards(listOf(card))
                        else -> null
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            it[0].createdTime = card.createdTime
                            it[0].updatedTime = card.updatedTime
                            it[0].views = card.views
                            cache.insertCard(it[0])
                            cache.removeLocalImages(backSidePhotoFile, faceSidePhotoFile)
                        },
                        {
                            Log.e("CardsRepository", "addCard", it)
                        }
                )
    }

    /**
     * The local update always happens. The server receives only the uuid and view count, and this
     * call does not retry a failed send.
     */
    fun updateVisitedCounter(card: Card, updated: CardsLocalCache.FieldUpdated? = null) {
        cache.updateCard(card, updated)
        if (isLogged) {
            api.updateVisitedCounter(listOf(CardVisitedEntity(card.uuid, card.views)))
                    .subscribeOn(Schedulers.io())
                    .subscribe { _, throwable ->
                        Log.e("CardsRepository", "updateVisitedCounter", throwable)
                    }
        }
    }

    /**
     * The cache is written first, whatever happens afterwards. A card without a server id has
     * never been sent, so it is added rather than updated, and its photo paths are set straight
     * from the upload result.
     */
    fun updateCard(
            card: Card,
            frontSidePhoto: ImagesEntity?,
            backSidePhoto: ImagesEntity?,
            updated: CardsLocalCache.FieldUpdated?
    ) {
        cache.updateCard(card, updated)
        val backSidePhotoFile = File(card.backSidePhoto ?: "")
        val faceSidePhotoFile = File(card.faceSidePhoto ?: "")
        if (isLogged) {
            if (card.id == null) {
                zipImages(frontSidePhoto, backSidePhoto)
                        .flatMap {
                            card.faceSidePhoto = it.front?.imagePath
                            card.backSidePhoto = it.back?.imagePath
                            when {
                                isLogged -> api.addCards(listOf(card))
                                else -> null
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    cache.removeLocalImages(backSidePhotoFile, faceSidePhotoFile)
                                    cache.insertCard(it[0])
                                },
                                {
                                    Log.e("CardsRepository", "updateCard", it)
                                }
                        )
            } else {
                // A card already on the server keeps its current path on any side that had no new
                // upload, and the server's returned list is written back to the cache.
                zipImages(frontSidePhoto, backSidePhoto)
                        .flatMap {
                            card.faceSidePhoto = it.front?.imagePath ?: card.faceSidePhoto
                            card.backSidePhoto = it.back?.imagePath ?: card.backSidePhoto
                            when {
                                isLogged -> api.updateCards(listOf(card))
                                else -> null
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    cache.removeLocalImages(backSidePhotoFile, faceSidePhotoFile)
                                    cache.insertCardsList(it)
                                },
                                {
                                    // mark the card as still waiting for an update
                                    card.status = Card.CARD_CHANGED
                                    // Written back with the same FieldUpdated hint as the first
                                    // local update, so the failed change stays in the cache.
                                    cache.updateCard(card, updated)
                                    Log.e("CardsRepository", "updateCard", it)
                                }
                        )
            }

        }
    }

    /**
     * A card never sent to the server, or any card while logged out, is removed locally at once.
     * Otherwise the local row and files stay until the server confirms the delete; on failure the
     * card remains in the cache with the removed status.
     */
    fun deleteCard(card: Card, fieldUpdated: CardsLocalCache.FieldUpdated) {
        val backSidePhotoFile = File(card.backSidePhoto ?: "")
        val faceSidePhotoFile = File(card.faceSidePhoto ?: "")
        when {
            card.id == null || !isLogged -> {
                cache.deleteCard(card, fieldUpdated)
                cache.removeLocalImages(backSidePhotoFile, faceSidePhotoFile)
            }
            isLogged && card.id != null -> {
                api.deleteCard(listOf(CardId(card.id!!)))
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {
                                    cache.deleteCard(card, fieldUpdated)
                                    cache.removeLocalImages(backSidePhotoFile, faceSidePhotoFile)
                                },
                                {
                                    // mark the card as still waiting for deletion
                                    card.status = Card.CARD_REMOVED
                                    cache.updateCard(card, fieldUpdated)
                                    Log.e("CardsRepository", "updateVisitedCounter", it)
                                }
                        )
            }
        }
    }

    fun deleteAllCards(): Single<Boolean> = cache.deleteAllCards()

    fun getCardByUUID(uuid: String): Single<Card> = cache.getCardByUUID(uuid)

    fun getCardsCount(): LiveData<Int> = cache.getCardsCount()

    fun insertCardsList(cardsList: List<Card>) {
        cache.insertCardsList(cardsList)
    }

    /**
     * Pairs each given card with its brand through the local cache only; no server call is made.
     */
    fun syncCardsListWithBrandsList(cardsList: List<Card>): Single<List<CardWithBrand>> =
            cache.syncCardsListWithBrandsList(cardsList)

    fun isHaveCardWithMagnetic(): Single<Boolean> = cache.isHaveCardWithMagnetic()

    /**
     * Saves the new order locally first, then pushes it. If any new local cards exist, the full
     * given list is sent as a card update; otherwise only the order is sent as JSON. Logged out,
     * the chain ends with true after the local save.
     */
    fun updateManualSorting(cardsList: List<Card>, sortList: List<ManualCardsSorting>): Single<Any> =
            cache.updateCardsList(cardsList)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        cache.selectNewCardsList()
                    }.flatMap {
                        if (isLogged) {
                            if (it.isNotEmpty()) {
                                api.updateCards(cardsList)
                            } else {
                                api.updateManualSorting(Gson().toJson(sortList))
                            }
                        } else {
                            Single.fromCallable { true }
                        }
                    }.doOnError {
                        // Any failure, local or remote, forces the next requestCardsList to send
                        // every local card, so the lost order can reach the server then.
                        profileStorage.selectFullCardsListToSync = true
                    }
}
