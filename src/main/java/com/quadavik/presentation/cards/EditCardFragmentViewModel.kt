/*
 * Backs the card add and edit screen by keeping one Card value, feeding its fields into bindable
 * observables and turning each edit of those observables back into a new Card copy. When a UUID is
 * given, the card is read from the repository. Otherwise it is built from passed JSON, from a
 * brand lookup or from the plain arguments, and name, brand and magnetic stripe overrides are
 * applied on top. Every update goes through setCard, which compares the card's hash with that of
 * the first card it saw to decide whether saving or leaving is allowed. saveCard then updates or
 * adds the card, sends an analytics event and posts the next navigation command.
 */
package com.quadavik.presentation.cards

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions

import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.quadavik.App
import com.quadavik.prefs
import com.quadavik.R
import com.quadavik.entity.Card
import com.quadavik.entity.brand.Brand
import com.quadavik.model.data.db.cards.CardsLocalCache
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.interactor.analytics.EditCardAnalyticsData
import com.quadavik.model.interactor.brands.BrandInteractor
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.presentation.NavigationCommand
import com.quadavik.presentation.profile.SingleLiveEvent
import com.quadavik.ui.cards.adding.EditCardFragmentDirections

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

/**
 * Constructor values are only read during init, except cardUUID, which decides between update and
 * add in saveCard and is forwarded to the scan and name screens.
 */
class EditCardFragmentViewModel(
    private val cardUUID: String?,
    cardName: String?,
    cardBrandId: String?,
    cardJSON: String?,
    magnetStrip: String?
): ViewModel() {
    var navigation: SingleLiveEvent<NavigationCommand> = SingleLiveEvent()
    var requestForPhotoPermission: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * The view must keep this current, because scanBarcode opens the scanner only when it is true
     * and posts a permission request otherwise.
     */
    var isCameraPermissionGranted: Boolean = false
    /**
     * Set once a comment is typed while the comment subtitle is shown, so that saveCard turns the
     * subtitle preference off.
     */
    var isCommentFilledInSession: Boolean = false
    /**
     * Posted by setCard: canSave is true only for a valid card that differs from the first one
     * seen, and canBack only while the card still equals it.
     */
    val canSave: MutableLiveData<Boolean> = MutableLiveData()
    val canBack: MutableLiveData<Boolean> = MutableLiveData()
    val needShowCommentSubtitle: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stays null for a new card; for a stored card it is built after the read, and the field
     * callbacks set its flags to 1.
     */
    private var analyticsEditCardData: EditCardAnalyticsData? = null

    /**
     * Hash of the first card passed to setCard; it is null until then, so that first call becomes
     * the baseline rather than a change.
     */
    private var initHash: Int? = null
    private val disposable = CompositeDisposable()

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var cardInteractor: CardsInteractor
    @Inject lateinit var brandInteractor: BrandInteractor

    val cardNumber = ObservableField<String>()
    val cardComment = ObservableField<String?>()
    val barcode = ObservableField<String?>()
    val brand = MutableLiveData<Brand?>()
    val fragmentTitle = MutableLiveData<String?>()
    val needShowInfoBanner = MutableLiveData<Boolean?>()
    val needShowEditNameIconInToolbar = MutableLiveData<Boolean?>()
    val barcodeChanged = ObservableField<Int?>()
    val barcodeType = ObservableField<String?>()
    val faceSidePhoto = ObservableField<String?>()
    val backSidePhoto = ObservableField<String?>()

    private val isNewCard: Boolean

    private var card: Card? = null

    /**
     * Magnetic stripe that arrived before createCardWithBrand had a card to put it on; it is
     * applied right after that card is built.
     */
    private var pendingStripe: String? = null

    /**
     * This is the only place that assigns card. For example, a stored card with hash h becomes the
     * baseline, and a copy with a new printed number has another hash, so canBack turns false and
     * canSave turns true. Restoring the old number gives h again and both flip back. Every
     * observable is then refreshed from the card, and because ObservableField notifies only on a
     * changed value, the init callbacks re-enter here with an equal copy and stop.
     */
    private fun setCard(value: Card?) {
        card = value

        if (initHash != null) {
            canBack.postValue(initHash == card.hashCode())
            if (isCardValid(card)) {
                canSave.postValue(initHash != card.hashCode())
            } else {
                canSave.postValue(false)
            }
        } else {
            // Any?.hashCode() gives 0 for a null card, so initHash is never null after this line.
            initHash = card.hashCode()
            canBack.postValue(true)
            card?.let {
                // The comment subtitle is decided only for the baseline card: it shows while the
                // preference allows it and the card has no comment yet.
                if (prefs.isNeedCommentSubtitleShow) {
                    needShowCommentSubtitle.postValue(it.cardComment.isNullOrEmpty())
                } else {
                    needShowCommentSubtitle.postValue(false)
                }
            }
        }

        // A blank barcode number is pushed as null, so the view gets no barcode rather than
        // whitespace.
        if (!card?.barcodeNumber.isNullOrBlank()) {
            barcode.set(card?.barcodeNumber)
        } else {
            barcode.set(null)
        }
        barcodeChanged.set(card?.barcodeChanged)
        barcodeType.set(card?.barcodeType)
        faceSidePhoto.set(card?.faceSidePhoto)
        backSidePhoto.set(card?.backSidePhoto)
        cardNumber.set(card?.printedNumber)
        cardComment.set(card?.cardComment)

        showBrand(card?.brandHash)
        // The title starts as the card name; for a branded card, the brand's English shop name
        // replaces it once the lookup in populateTitleWithBrand emits.
        if (!card?.cardName.isNullOrEmpty()) {
            fragmentTitle.postValue(card?.cardName)
        }
        card?.brandHash.let {
            if (!it.isNullOrEmpty()) {
                populateTitleWithBrand(it)
            }
        }

        // The name edit icon is offered only for cards without a brand.
        if (card?.brandHash.isNullOrBlank()) {
            needShowEditNameIconInToolbar.postValue(true)
        } else {
            needShowEditNameIconInToolbar.postValue(false)
        }

    }

    /**
     * Posts the brand's English shop name as the screen title; lookup errors are only printed.
     */
    private fun populateTitleWithBrand(brandHash: String) {
        disposable.add(brandInteractor.getBrandById(brandHash).subscribe({ t ->
            fragmentTitle.postValue(t.shopName.en)
        }, { it.printStackTrace() }))
    }

    /**
     * Builds a fresh card with a random UUID and both timestamps set to now. The name falls back
     * to the brand id, so the arguments (brand "b1", name null) give the name "b1".
     */
    private fun createCard(cardBrandId: String?, cardName: String?) {
        setCard(Card(
            UUID.randomUUID().toString(),
            cardName ?: cardBrandId,
            "barcode_NULL",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            cardBrandId,
            null,
            null,
            null,
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            0,
            0,
            null
        ))
    }

    /**
     * Same card shape as createCard, but named after the brand's English shop name, so the card
     * exists only once getBrandById emits.
     */
    private fun createCardWithBrand(cardBrandId: String) {
        disposable.add(
            brandInteractor.getBrandById(cardBrandId)
                .subscribe({ brand ->
                setCard(
                Card(
                    UUID.randomUUID().toString(),
                    brand.shopName.en,
                    "barcode_NULL",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    cardBrandId,
                    null,
                    null,
                    null,
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    0,
                    0,
                    null
                )
            )
                // If the lookup emitted synchronously, pendingStripe is still null here, and init
                // finds the card already built and applies the stripe itself. If the lookup emits
                // later, init has parked the stripe, and it is added here.
                pendingStripe?.let { setCard(card?.copy(stripeNumber = it)) }
        }, { it.printStackTrace() }))
    }

    /**
     * Rebuilds a card from JSON in the form written by prepareCardJson and changeName; on the
     * first setCard call it becomes the baseline.
     */
    private fun createCardFromPassedJSON(cardJSON: String) {
        val card = Gson().fromJson(cardJSON, Card::class.java)
        setCard(card)
    }

    /**
     * Reads the stored card on the io scheduler and delivers it on the main thread. The stored
     * card is set first so that it becomes the baseline; the stripe, name and brand overrides
     * follow as copies and count as unsaved changes. For example, a new stripe alone enables
     * saving if the card already has a number or barcode.
     */
    private fun readCardFromRepo(
        cardUUID: String,
        magnetStrip: String?,
        newCardName: String?,
        newBrandId: String?
    ) {

        disposable.add(cardInteractor.getCard(cardUUID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setCard(it)

                var isMagneticChanged = false
                if (magnetStrip != null) {
                    setCard(it.copy(stripeNumber = magnetStrip))
                    isMagneticChanged = true
                    analyticsEditCardData?.magneticStripAdded
                }
                if (newCardName != null) {
                    setCard(card?.copy(cardName = newCardName))
                }
                newBrandId?.let {
                    setCard(card?.copy(brandHash = it))
                }

                // Analytics are built from the stored card, so the reported name or brand is the
                // one from before the overrides.
                createAnalyticsData(it, isMagneticChanged)
            }) {
                // errors while reading the card are ignored
            })
    }

    /**
     * For a brandless card, the record is named after the card name, or "unknown" when that is
     * empty. Otherwise it is named after the brand's English shop name and is set only when the
     * lookup emits, so field edits made before that are not flagged on it.
     */
    private fun createAnalyticsData(editingCard: Card, isMagneticChanged: Boolean) {
        if (editingCard.brandHash.isNullOrEmpty()) {
            val cardName = if(editingCard.cardName.isNullOrEmpty()) "unknown" else editingCard.cardName
            analyticsEditCardData = EditCardAnalyticsData(cardName!!, editingCard.uuid)
            if (isMagneticChanged) {
                analyticsEditCardData?.magneticStripAdded = 1
            }
        } else {
            brandInteractor.getBrandById(editingCard.brandHash!!).subscribe({ it ->
                analyticsEditCardData = EditCardAnalyticsData(it.shopName.en, editingCard.uuid)
                if (isMagneticChanged) {
                    analyticsEditCardData?.magneticStripAdded = 1
                }
            }, { it.printStackTrace() })
        }
    }

    /**
     * Serializes the current card, unsaved edits included, for navigation arguments; Gson writes a
     * null card as the literal null.
     */
    fun prepareCardJson(): String {
        return Gson().toJson(card)
    }

    fun scanBarcode() {
        if (isCameraPermissionGranted) {
            // The scanner receives the card with its unsaved edits and the UUID, which is null for
            // a new card.
            val action = EditCardFragmentDirections.actionEditCardFragmentToScanFragment(prepareCardJson())
                .setCardUUID(cardUUID)
            navigation.postValue(NavigationCommand.To(action))
        } else {
            requestForPhotoPermission.postValue(true)
        }
    }

    /**
     * Looks up and posts the brand only for a non-blank id; a null or blank id leaves brand
     * unchanged.
     */
    private fun showBrand(cardBrandId: String?) {
        if (!cardBrandId.isNullOrBlank()) {
            disposable.add(
                brandInteractor.getBrandById(cardBrandId)
                    .subscribe({ t ->
                        brand.postValue(t)
                    }, { it.printStackTrace() }))
        }
    }

    /**
     * True only when the banner is enabled and the added card count is exactly 0; a null count
     * gives false.
     */
    private fun isNeedShowInfoBanner(enabled: Boolean, cardSize: Int?): Boolean =
        enabled && cardSize != null && cardSize == 0

    /**
     * A card is valid when it has a non-empty printed number or a non-blank barcode; a null card
     * counts as invalid.
     */
    private fun isCardValid(checkingCard: Card?): Boolean =
        !(checkingCard?.printedNumber.isNullOrEmpty() && checkingCard?.barcodeNumber.isNullOrBlank())

    /**
     * With a UUID the card is updated, and both navigation and the CARD_EDITED event wait for the
     * updated() callback. Without one, the CARD_ADDED event and addCard run first, and navigation
     * is posted at once without waiting for the add.
     */
    fun saveCard() {
        if (isCommentFilledInSession) {
            prefs.isNeedCommentSubtitleShow = false
        }
        if (cardUUID != null) {
            card?.let {
                cardInteractor.updateCard(it, object : CardsLocalCache.FieldUpdated {
                    override fun updated() {
                        val action = EditCardFragmentDirections.actionEditCardFragmentToCardsListFragment()
                        // Pops the back stack to nav_cards while keeping that destination, then
                        // shows the list.
                        val options = NavOptions.Builder().setPopUpTo(R.id.nav_cards,false).build()
                        navigation.postValue(NavigationCommand.ToWithNavOptions(action, options))
                        analyticsEditCardData?.let { analyticsData ->
                            analyticsInteractor.sendEvent(
                                AnalyticsInteractor.EventName.CARD_EDITED,
                                analyticsData.createParameters()
                            )
                        }
                    }
                })
            }
        } else {
            card?.let {
                // Each presence flag is 0 or 1; for example, a card with number "123", no barcode
                // and a front photo sends 1, 0 and 1 for those keys.
                analyticsInteractor.sendEvent(
                    AnalyticsInteractor.EventName.CARD_ADDED,
                    mapOf(
                        "card_name" to it.cardName,
                        "card_id" to it.uuid,
                        "card_number_added" to it.printedNumber.fieldExistToDigit(),
                        "barcode_added" to it.barcodeNumber.fieldExistToDigit(),
                        "magnetic_stripe_added" to it.stripeNumber.fieldExistToDigit(),
                        "front_side_added" to it.faceSidePhoto.fieldExistToDigit() ,
                        "back_side_added" to it.backSidePhoto.fieldExistToDigit(),
                        "type" to if (it.brandHash.isNullOrEmpty()) "not_listed" else "listed"
                    )
                )
                cardInteractor.addCard(it)
            }
            val action = EditCardFragmentDirections.actionEditCardFragmentToSuccessAddedCardFragment()
            val options = NavOptions.Builder().setPopUpTo(R.id.cardsListFragment,false).build()
            navigation.postValue(NavigationCommand.ToWithNavOptions(action, options))
        }
    }

    /**
     * Maps null or empty to 0 and anything else to 1.
     */
    private fun String?.fieldExistToDigit(): Int {
        return if (isNullOrEmpty()) 0 else 1
    }

    /**
     * Passes to the name screen the card with its unsaved edits, whether it is new, a fixed false
     * flag and the UUID.
     */
    fun changeName() {
        val jsonString = Gson().toJson(card)
        val action = EditCardFragmentDirections.actionEditCardFragmentToEnterCardNameFragment(
            jsonString,
            isNewCard,
            false,
            cardUUID
        )
        navigation.postValue(NavigationCommand.To(action))
    }

    /**
     * Injection has to come first, because the loaders below use the lateinit interactors, which
     * throw if they are read before being set.
     */
    init {
        App.component?.inject(this)

        canSave.postValue(false)
        needShowInfoBanner.postValue(isNeedShowInfoBanner(
            prefs.isNeedShowBannerEditCard,
            prefs.addedCardCount
        ))

        // A UUID means an existing card is read from storage, and the other constructor values act
        // as overrides on it.
        if (cardUUID != null) {
            isNewCard = false
            readCardFromRepo(cardUUID, magnetStrip, cardName, cardBrandId)

        } else {
            isNewCard = true
            // For a new card, passed JSON takes priority, and the name and brand arguments then
            // replace its values as changes. A brand without a name triggers the lookup that
            // supplies the name; any other mix builds a plain card.
            if (cardJSON != null) {
                createCardFromPassedJSON(cardJSON)
                if (!cardName.isNullOrEmpty()) {
                    setCard(card?.copy(cardName = cardName))
                }
                if (!cardBrandId.isNullOrEmpty()) {
                    setCard(card?.copy(brandHash = cardBrandId))
                }
            } else if (cardName == null && cardBrandId != null) {
                createCardWithBrand(cardBrandId)
            } else {
                createCard(cardBrandId, cardName)
            }
            // The brand is shown even if the card does not exist yet, since createCardWithBrand
            // may set it only later.
            showBrand(cardBrandId)
            // The stripe is applied now if the card exists; otherwise it is parked in
            // pendingStripe for createCardWithBrand.
            if (magnetStrip != null) {
                if (card != null) {
                    setCard(card?.copy(stripeNumber = magnetStrip))
                } else {
                    pendingStripe = magnetStrip
                }
            }
        }

        // The callbacks are registered last, so the values set during setup above do not come back
        // as edits. From here on, each change to a bound field is copied into the card through
        // setCard.
        cardNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(printedNumber = cardNumber.get() as String))
                analyticsEditCardData?.cardNumberChanged = 1
            }
        })
        cardComment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The first non-empty comment hides the subtitle and marks the session, so that
                // saveCard can turn the subtitle preference off.
                val comment = cardComment.get() as String
                setCard(card?.copy(cardComment = comment))

                if (needShowCommentSubtitle.value == true && comment.isNotEmpty()) {
                    needShowCommentSubtitle.postValue(false)
                    isCommentFilledInSession = true
                }
            }
        })
        faceSidePhoto.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(faceSidePhoto = faceSidePhoto.get()))
                // The analytics flag is set only when the field becomes non-empty; clearing the
                // field later leaves the flag at 1.
                if (!faceSidePhoto.get().isNullOrEmpty()) {
                    analyticsEditCardData?.frontSideAdded = 1
                }
            }
        })
        backSidePhoto.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(backSidePhoto = backSidePhoto.get()))
                if (!backSidePhoto.get().isNullOrEmpty()) {
                    analyticsEditCardData?.backSideAdded = 1
                }
            }
        })
        barcode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(barcodeNumber = barcode.get()))
                if (!barcode.get().isNullOrEmpty()) {
                    analyticsEditCardData?.barcodeAdded = 1
                }
            }
        })
        barcodeChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(barcodeChanged = barcodeChanged.get()))
            }
        })
        barcodeType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setCard(card?.copy(barcodeType = barcodeType.get()))
            }
        })
    }

    /**
     * Stores the format as "barcode_" plus its enum name, so QR_CODE gives "barcode_QR_CODE", and
     * a null format is recorded as CODE_128.
     */
    fun barcodeFormatToString(format: BarcodeFormat?) {
        barcodeType.set("barcode_${format?.name ?: BarcodeFormat.CODE_128.name}")
    }

    /**
     * Hides the banner now and persists the choice, so isNeedShowInfoBanner yields false for later
     * instances.
     */
    fun hideInfoBannerClick() {
        prefs.isNeedShowBannerEditCard = false
        needShowInfoBanner.postValue(false)
    }
}
