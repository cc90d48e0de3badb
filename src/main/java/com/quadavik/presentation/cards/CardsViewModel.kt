/*
 * Exposes the card list to the view from one query object holding sort type and search text.
 * updateSortMethod and updateSearchQuery change that object and post it again, and
 * observeCardsList then switches to a new interactor stream for it, keeping a local copy of each
 * list it passes on. Dragging a card calls syncManualCardsSorting, which reorders that copy,
 * switches to manual sorting if needed, saves the order and holds back later list pushes. The
 * class also runs refreshes, decides on the rating banner from stored preferences and reports
 * deletions to analytics. All subscriptions go into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.quadavik.presentation.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quadavik.App
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand
import com.quadavik.entity.CardsListQuery
import com.quadavik.entity.ResponseLiveData
import com.quadavik.extension.getDaysBetweenToday
import com.quadavik.model.data.db.cards.CardsLocalCache
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.interactor.auth.AuthInteractor
import com.quadavik.model.interactor.brands.BrandInteractor
import com.quadavik.model.interactor.cards.CardsInteractor
import com.quadavik.prefs

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import kotlin.math.absoluteValue

class CardsViewModel : ViewModel() {

    @Inject
    lateinit var interactor: CardsInteractor
    @Inject
    lateinit var authInteractor: AuthInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject
    lateinit var brandInteractor: BrandInteractor

    /**
     * Holds the current query; each postValue of the shared cardsListQuery makes the switchMap in
     * observeCardsList subscribe to a new interactor stream.
     */
    private val mutableLiveData = MutableLiveData<CardsListQuery>()

    internal val compositeDisposable = CompositeDisposable()

    init {
        // The interactors are set only if App.component is non-null here; if they are not set,
        // reading any of them throws UninitializedPropertyAccessException.
        App.component?.inject(this)
    }

    private enum class Trigger {
        NONE,
        CARDS,
        VIEWS,
        REPEAT
    }

    /**
     * The first read takes the sort from prefs; updateSortMethod and updateSearchQuery then change
     * this same instance and post it again.
     */
    val cardsListQuery by lazy {
        CardsListQuery(prefs.cardSort, null)
    }

    private val refreshResponse = ResponseLiveData<Unit>()

    val deletedCardObserver = MutableLiveData<Int>()
    val manualSortingObserver = MutableLiveData<Boolean>()
    var manualCardsSortingProcess = false

    /**
     * Copy of the last list passed on while manual sorting was off; syncManualCardsSorting
     * reorders items in it by index.
     */
    private val list by lazy {
        arrayListOf<CardWithBrand>()
    }

    var currentSortType: Int = 0

    var cardsListSize: Int = 0

    private var trigger = Trigger.NONE

    fun observeCardsList(): LiveData<List<CardWithBrand>?> {
        currentSortType = prefs.cardSort
        // The map yields null while manual sorting is in progress, so observers must handle a null
        // list.
        return Transformations.map(
            Transformations.switchMap(mutableLiveData) {
                interactor.observeCardsList(it, compositeDisposable)
            }) {
            // While the user is reordering cards by hand, database updates are not pushed to the view
            if (!manualCardsSortingProcess) {
                cardsListSize = it.size
                list.clear()
                list.addAll(it)
                it
            } else null
        }
    }

    /**
     * Moves one item, so A,B,C with from=0 and to=2 becomes B,C,A. The flag is set first so that
     * database updates caused by the save do not overwrite the view's order.
     */
    fun syncManualCardsSorting(from: Int, to: Int) {
        manualCardsSortingProcess = true
        // Throws if from is outside the cached list.
        val brand = list[from]
        list.remove(brand)
        list.add(to, brand)
        if (currentSortType != CardsSortType.SORT_MANUAL) {
            setForceManualCardSorting()
        }
        val d = interactor.updateManualSorting(list).subscribe({}, { it.printStackTrace() })
        compositeDisposable.add(d)
    }

    fun refreshList(): ResponseLiveData<Unit> {
        // refreshList may return null; then nothing is subscribed and the returned LiveData gets
        // no post.
        val d = interactor.refreshList()?.subscribe({}, {
            refreshResponse.applyError(it).post()
        })
        d?.let { compositeDisposable.add(d) }
        return refreshResponse
    }

    private fun runForceRefresh() {
        // Errors from this refresh are ignored, unlike in refreshList.
        val d = interactor.refreshList()?.subscribe({}, {})
        d?.let { compositeDisposable.add(d) }
    }

    fun checkIfNeedForceRefresh() {
        if (interactor.isNeedForceRefresh()) {
            runForceRefresh()
        }
    }

    fun observeServerResponse() = interactor.observeServerResponse()

    fun updateVisitedCounter(card: Card) {
        interactor.updateVisitedCounter(card)
    }

    private fun setForceManualCardSorting() {
        prefs.cardSort = CardsSortType.SORT_MANUAL
        updateSortMethod(CardsSortType.SORT_MANUAL)
        manualSortingObserver.postValue(true)
    }

    fun updateSortMethod(method: Int) {
        cardsListQuery.sort = method
        mutableLiveData.postValue(cardsListQuery)
        currentSortType = method
    }

    fun updateSearchQuery(query: String?) {
        cardsListQuery.search = query
        mutableLiveData.postValue(cardsListQuery)
    }

    fun isLogged() = authInteractor.isLogged()

    /**
     * Returns false if the app was already rated or if the absolute number of days since
     * bannerShowTime is below bannerDelay. Otherwise it picks REPEAT if the banner was delayed
     * before, else CARDS for five or more cards, else VIEWS for three or more concurrentDays.
     */
    fun isNeedShowRateBanner(): Boolean {
        trigger = Trigger.NONE
        val isRated = prefs.isRateUsBannerRated
        if (isRated)
            return false // шоб не показывали оценка уже оставлена.
        val delay = getDaysBetweenToday(prefs.bannerShowTime).absoluteValue
        if (delay < prefs.bannerDelay)
            return false //шоб не показывали на протяжении настроенной задержки.
        if (prefs.bannerShowTime == 0L || delay >= prefs.bannerDelay) {
            if (prefs.delayed) {
                trigger = Trigger.REPEAT
            } else {
                if (cardsListSize >= 5)
                    trigger = Trigger.CARDS
                else if (prefs.concurrentDays >= 3) trigger =
                    Trigger.VIEWS
            }
        }
        // If the banner was shown before, at least a day has passed and no delay is set, this sets
        // an 11-day delay and marks the banner delayed, so a later eligible check picks REPEAT;
        // this call returns false even if a trigger was chosen above.
        if (prefs.bannerShowTime != 0L && delay > 0 && prefs.bannerDelay == 0) {
            prefs.bannerDelay = 11
            prefs.delayed = true
            return false
        }
        return trigger != Trigger.NONE
    }

    fun deleteCard(card: Card, position: Int) {
        // Analytics and deletedCardObserver fire only after the cache reports the update. With a
        // brand hash the event uses the brand's English shop name; without one it uses cardName,
        // which must then be non-null.
        interactor.deleteCard(card, object : CardsLocalCache.FieldUpdated {
            override fun updated() {
                if(!card.brandHash.isNullOrBlank()) {
                    compositeDisposable.add(brandInteractor.getBrandById(card.brandHash!!).subscribe({ it ->
                        analyticsInteractor.sendEvent(
                            AnalyticsInteractor.EventName.CARD_DELETED,
                            mapOf(
                                "card_name" to it.shopName.en,
                                "card_id" to card.uuid
                            )
                        )
                    }, { it.printStackTrace() }))
                } else {
                    analyticsInteractor.sendEvent(
                        AnalyticsInteractor.EventName.CARD_DELETED,
                        mapOf(
                            "card_name" to card.cardName!!,
                            "card_id" to card.uuid
                        )
                    )
                }
                // Posted at once, before the brand lookup in the first branch has finished.
                deletedCardObserver.postValue(position)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops every pending list, refresh, sorting and brand subscription.
        compositeDisposable.dispose()
    }

    /**
     * Integer codes stored in prefs.cardSort and compared with currentSortType.
     */
    object CardsSortType {
        const val SORT_BY_ALPHABET = 0
        const val SORT_BY_LAST_ADDED = 1
        const val SORT_BY_OFTEN_VISITED = 2
        const val SORT_MANUAL = 3
    }
}
