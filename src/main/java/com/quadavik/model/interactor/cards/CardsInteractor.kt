/*
 * Coordinates card operations over CardsRepository: it observes the card list, refreshes it from
 * the server, and adds, updates, deletes and reorders cards. Before an add, update or refresh,
 * local image paths become multipart request bodies. Blank paths and web URLs become null, so only
 * local files are attached. observeCardsList starts a refresh as a side effect but returns the
 * repository's LiveData whatever that refresh does.
 */
package com.quadavik.model.interactor.cards

import android.util.Patterns
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import com.quadavik.entity.Card
import com.quadavik.entity.CardList
import com.quadavik.entity.CardWithBrand
import com.quadavik.entity.CardsListQuery
import com.quadavik.entity.ManualCardsSorting
import com.quadavik.entity.ResponseLiveData
import com.quadavik.model.data.db.cards.CardsLocalCache
import com.quadavik.model.data.server.entity.ImagesEntity
import com.quadavik.model.repository.cards.CardsRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CardsInteractor @Inject constructor(
		var repository: CardsRepository
) {

	/**
	 * With a null compositeDisposable, the refresh subscription is not tracked and the caller
	 * cannot dispose it.
	 */
	fun observeCardsList(query: CardsListQuery, compositeDisposable: CompositeDisposable?): LiveData<List<CardWithBrand>> {
		// A null result means no refresh request is made; the repository's LiveData is still
		// returned.
		val singleCardList = refreshList()
		if (singleCardList != null) {
			// The refresh result and its errors are ignored here; the list is observed from the repository
			val disposable = singleCardList.subscribe(
					{
					},
					{
					})

			compositeDisposable?.add(disposable)
		}
		return repository.observeCardsList(query)
	}

	fun observeCardsList(query: CardsListQuery) = observeCardsList(query, null);

	fun refreshList(): Single<CardList>? {
		// The repository supplies two image paths, and each is converted on its own; the pair
		// keeps the order path1, path2.
		return repository.requestCardsList { path1, path2 ->
			return@requestCardsList getImageRequestBody(path1) to getImageRequestBody(path2)
		}
	}

	fun observeServerResponse(): ResponseLiveData<List<Card>> {
		return repository.remoteCardsLiveData
	}

	fun addCard(card: Card) {
		val backEntity = if (card.backSidePhoto.isNullOrBlank() || isWebUrl(card.backSidePhoto)) null else prepareImageRequestBody(card.backSidePhoto)

		val frontEntity = if (card.faceSidePhoto.isNullOrBlank() || isWebUrl(card.faceSidePhoto)) null else prepareImageRequestBody(card.faceSidePhoto)

        repository.addCard(card, frontEntity, backEntity)
    }

    private fun getImageRequestBody(path: String?): ImagesEntity? =
            if (path != null && !path.isBlank() && !isWebUrl(path)) {
                prepareImageRequestBody(path)
            } else null

    /**
     * A path counts as a web URL if either check matches.
     */
    private fun isWebUrl(path: String?) = URLUtil.isValidUrl(path) || Patterns.WEB_URL.matcher(path).matches()

    fun getCard(uuid: String): Single<Card> {
        return repository.getCardByUUID(uuid)
    }

    fun isHaveCardWithMagnetic(): Single<Boolean> = repository.isHaveCardWithMagnetic()

    fun getCardSize(): LiveData<Int> {
        return repository.getCardsCount()
    }

    fun updateVisitedCounter(card: Card) {
        // This mutates the caller's Card object before the repository persists it.
        card.views = card.views + 1
        repository.updateVisitedCounter(card)
    }

    /**
     * updated defaults to null when the caller does not name a changed field.
     */
    fun updateCard(card: Card, updated: CardsLocalCache.FieldUpdated? = null) {
        val backEntity = if (card.backSidePhoto.isNullOrBlank() || isWebUrl(card.backSidePhoto)) null else prepareImageRequestBody(card.backSidePhoto)
        val frontEntity = if (card.faceSidePhoto.isNullOrBlank() || isWebUrl(card.faceSidePhoto)) null else prepareImageRequestBody(card.faceSidePhoto)

        return repository.updateCard(card, frontEntity, backEntity, updated)
    }

    fun deleteCard(card: Card, fieldUpdated: CardsLocalCache.FieldUpdated) {
        return repository.deleteCard(card, fieldUpdated)
    }

    fun insertCardsList(cardsList: List<Card>) = repository.insertCardsList(cardsList)

    fun syncCardsListWithBrandsList(cardsList: List<Card>): Single<List<CardWithBrand>> = repository.syncCardsListWithBrandsList(cardsList)

    fun isNeedForceRefresh() = repository.isNeedSelectFullCardsListToSync

    fun deleteCards(): Single<Boolean>  = repository.deleteAllCards()

    fun updateManualSorting(list: List<CardWithBrand>): Single<Any> {
	    var cards = mutableListOf<Card>()
	    val sortingArray = ArrayList<ManualCardsSorting>()
		list.forEachIndexed { index, cardWithBrand ->
			val card = cardWithBrand.card?.copy(sort = index)
			if (card != null) {
				cards.add(card)
				sortingArray.add(ManualCardsSorting(card.id, card.sort))
			}
		}
	    // Both the re-sorted cards and their id/sort pairs are sent, in list order.
	    return repository.updateManualSorting(cards, sortingArray)
    }

    private fun prepareImageRequestBody(path: String?): ImagesEntity? {
        if (path != null) {
            val file = File(path)
            // The file is not checked for existence here; OkHttp reads a File body only when the
            // request is written. It is always labelled image/jpeg, whatever the file holds.
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
            // The form field is always named "image", and the file's own name is used as the
            // filename.
            val part: MultipartBody.Part = MultipartBody.Part.createFormData("image", file.name, requestFile)
            // The description part is the same constant text for every image.
            val description: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "image-type")

            return ImagesEntity(part, description)
        }
        return null
    }
}
