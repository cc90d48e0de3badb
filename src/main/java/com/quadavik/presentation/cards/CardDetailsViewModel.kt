/*
 * Loads one card by UUID when the view model is built and publishes the card, its barcode, its
 * note text and an image list to the view. It also sends a view-item analytics event named after
 * the card or its brand. The card's hash at load time is kept so that onCleared writes the card
 * back, with the edited note, only when it has changed. The class also offers navigation to a
 * full-screen barcode and a visit-day counter kept in prefs.
 */
package com.quadavik.presentation.cards

import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadavik.App
import com.quadavik.prefs
import com.quadavik.entity.Card
import com.quadavik.entity.QiwiBarcode
import com.quadavik.extension.getBarcode
import com.quadavik.extension.getDaysBetweenToday
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.interactor.brands.BrandInteractor
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.profile.SingleLiveEvent
import com.quadavik.ui.cards.CardDetailsFragmentDirections

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import kotlin.math.abs

class CardDetailsViewModel constructor(
	val cardUUID: String,
) : ViewModel() {

	/**
	 * Hash of the card as first loaded. While it is null there is no baseline, so onCleared treats
	 * any published card as changed.
	 */
	private var initHash: Int? = null

	@Inject
	lateinit var analyticsInteractor: AnalyticsInteractor

	@Inject
	lateinit var interactor: CardsInteractor

	@Inject
	lateinit var brandInteractor: BrandInteractor

	val card = MutableLiveData<Card>()
	val photoList = MutableLiveData<List<CardImage>>()
	var note = ObservableField<String>()
	val navigation = SingleLiveEvent<NavigationCommand>()

	var barcode = ObservableField<QiwiBarcode>()

	private val compositeDisposable = CompositeDisposable()

	init {
		// Injection must run before the load below, because the lateinit interactors are used
		// straight away.
		App.component?.inject(this)

		// The load runs on the io scheduler and its result is handled on the main thread, so the
		// field sets below happen there.
		compositeDisposable.add(interactor.getCard(cardUUID)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ card ->
				this.card.postValue(card)
				Log.d("CardDetailsViewModel", "read $card")
				// Only a non-null note overwrites the field.
				card.cardNotes?.let {
					note.set(it)
				}
				val barcode = card.getBarcode()

				this.barcode.set(barcode)
				createPhotos(card)
				// Set after the load succeeds; if the note is left untouched, the copy made in
				// onCleared hashes the same and no save happens.
				initHash = card.hashCode()

				// A card without a brand names the event after itself; otherwise the event waits
				// for the brand lookup and uses the brand's English shop name.
				if (card.brandHash.isNullOrBlank()) {
					analyticsInteractor.sendEvent(
						AnalyticsInteractor.EventName.VIEW_ITEM,
						mapOf(
							"item_name" to card.cardName,
							"item_id" to card.uuid
						)
					)
				} else {
					val brandHash: String = card.brandHash!!

					compositeDisposable.add(brandInteractor.getBrandById(brandHash)
						.subscribe({ brand ->
							analyticsInteractor.sendEvent(
								AnalyticsInteractor.EventName.VIEW_ITEM,
								mapOf(
									"item_name" to brand.shopName.en,
									"item_id" to card.uuid
								)
							)
						}, { e ->
							Log.d("CardDetailsViewModel", e.message)
						}))
				}

			}, { e ->
				Log.d("CardDetailsViewModel", e.message)
			})
		)
	}

	val canWrite = MutableLiveData<Boolean>()

	/**
	 * Empty photo strings are dropped. A card with no brand and no photos gets a single
	 * placeholder with its name, or "" when the name is null. A card with a brand gets no
	 * placeholder: a non-blank logo goes first, so a face photo plus a logo gives [logo, face].
	 */
	private fun createPhotos(editedCard: Card) {
		val brandHash = editedCard.brandHash

		if (brandHash.isNullOrBlank()) {
			val photos = listOfNotNull(editedCard.faceSidePhoto, editedCard.backSidePhoto)
				.filter { it.isNotEmpty() }

			val list = if (photos.isEmpty()) listOf(CardImageEmptyBrand(editedCard.cardName ?: "")) else photos.map(
				::CardImagePicture)
			photoList.postValue(list)
		} else {
			compositeDisposable.add(brandInteractor.getBrandById(brandHash)
				.subscribe({ brand ->
					val photos = listOfNotNull(editedCard.faceSidePhoto, editedCard.backSidePhoto)
						.filter { it.isNotEmpty() }
						.map(::CardImagePicture).toMutableList<CardImage>()

					brand.logo_356X216?.let {
						if (it.isNotBlank()) photos.add(0, BrandImagePicture(it))
					}
					photoList.postValue(photos)
				}, { e ->
					Log.d("CardDetailsViewModel", e.message)
				})
			)
		}
	}

	fun showBigBarcode() {
		val action = CardDetailsFragmentDirections.actionCardDetailsFragmentToBarcodeFullScreenFragment(cardUUID)
		navigation.postValue(NavigationCommand.To(action))
	}

	/**
	 * The current note is merged into a copy of the last published card, and the copy is saved
	 * only if its hash differs from the baseline or no baseline exists. If no card was ever
	 * published, nothing is saved.
	 */
	override fun onCleared() {
		card.value?.let { editedCard ->
			val cardNotesText = note.get()
			Log.d("CardDetailsViewModel", "note is $cardNotesText")
			val cardWithNote = editedCard.copy(cardNotes = cardNotesText)
			val currHash = cardWithNote.hashCode()
			Log.d("CardDetailsViewModel", "onCleared, initHash is $initHash, currHash is $currHash")
			if (initHash == null || currHash != initHash) {
				Log.d("CardDetailsViewModel", "save $cardWithNote")
				interactor.updateCard(cardWithNote)
			} else {
				Log.d("CardDetailsViewModel", "dont need save, hash is equals")
			}
		}
		// Disposing also cancels any brand lookups still pending.
		compositeDisposable.dispose()
		super.onCleared()
	}

	fun addLogicForRateUsBanner() {
		//инкремент переменной
		val currentDateInMilli = Date().time

		// The counter rises only when the stored previous visit is a nonzero number of days away,
		// in either direction. The previous visit is then reset to now, so a second call on the
		// same day adds nothing.
		val daysBetwenToday = getDaysBetweenToday(prefs.prevVisit)
		if(abs(daysBetwenToday) > 0) {
			//чтоб считало только один раз в сутки
			prefs.concurrentDays += 1
		}
		prefs.prevVisit = currentDateInMilli
	}
}
