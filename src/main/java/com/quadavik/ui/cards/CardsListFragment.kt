/*
 * Builds the Cards tab from the view model's LiveData. Each new card list, each deletion and each
 * failed sync calls showItems. showItems rebuilds every row from the cached cards and the
 * syncFailed and searching flags, then hands the rows to a delegation adapter that picks a row
 * type per item. Expanding the search action switches to search mode, which hides the empty row
 * and the rate banner and turns off drag and swipe. An ItemTouchHelper, whose drag starts only
 * from the card delegate's handle, sends moves to the view model as card indexes and sends swipes
 * to deleteCard.
 */
package com.quadavik.ui.cards

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.quadavik.App
import com.quadavik.BuildConfig
import com.quadavik.R
import com.quadavik.entity.Card
import com.quadavik.entity.CardWithBrand
import com.quadavik.model.interactor.analytics.AnalyticsInteractor
import com.quadavik.model.interactor.brands.BrandInteractor
import com.quadavik.prefs
import com.quadavik.presentation.cards.CardsViewModel
import com.quadavik.presentation.profile.EmptyCardFragmentViewModel
import com.quadavik.presentation.support.SupportViewModel
import com.quadavik.ui.cards.adding.getPx
import com.quadavik.ui.global.list.CardAdapterDelegate
import com.quadavik.ui.global.list.CardPlaceholderAdapterDelegate
import com.quadavik.ui.global.list.EmptyCardsListAdapterDelegate
import com.quadavik.ui.global.list.ErrorLoadingCardsListAdapterDelegate
import com.quadavik.ui.global.list.RateUsBannerAdapterDelegate
import com.quadavik.ui.global.list.SearchStateCardAdapterDelegate
import javax.inject.Inject

/**
 * The Cards tab: the stored cards in the chosen order, searched, reordered by dragging the handle,
 * deleted by a swipe; placeholders while loading, the empty and error rows, and the rate-us banner.
 */
class CardsListFragment : Fragment() {

    /**
     * Filled by App.component in onCreate, before the view exists.
     */
    @Inject
    lateinit var brandInteractor: BrandInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    private lateinit var viewModel: CardsViewModel
    private lateinit var supportViewModel: SupportViewModel
    /**
     * Holds a mix of marker objects and CardWithBrand rows; the delegates pick their rows by item
     * type.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Any>>
    private lateinit var cardDelegate: CardAdapterDelegate
    private lateinit var searchDelegate: SearchStateCardAdapterDelegate
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * The last non-null list from the view model. It stays null until the first emission, and
     * while it is null showItems returns at once, so the placeholder rows stay.
     */
    private var cards: List<CardWithBrand>? = null
    private var synced = false
    /**
     * Set by a server error and cleared by refresh; while it is true, showItems puts the error row
     * first.
     */
    private var syncFailed = false
    /**
     * True while the search action is expanded; it changes the rows that showItems builds and
     * blocks drag and swipe.
     */
    private var searching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.component?.inject(this)
        setHasOptionsMenu(true)
        // This view model lives as long as this fragment. The support view model is taken from the
        // activity, so the support screens read the same instance.
        viewModel = ViewModelProviders.of(this).get(CardsViewModel::class.java)
        supportViewModel = ViewModelProviders.of(requireActivity()).get(SupportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cards_list, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The drag lambda reads touchHelper only when a handle is touched, which happens after it
        // is assigned below.
        cardDelegate = CardAdapterDelegate(requireContext(), ::openCard) { touchHelper.startDrag(it) }
        searchDelegate = SearchStateCardAdapterDelegate(::openCard)
        adapter = ListDelegationAdapter<List<Any>>(
            cardDelegate,
            searchDelegate,
            CardPlaceholderAdapterDelegate(),
            EmptyCardsListAdapterDelegate(
                ViewModelProviders.of(this).get(EmptyCardFragmentViewModel::class.java),
                onAuthClick = { findNavController().navigate(R.id.action_cardsListFragment_to_auth_nav) },
                onAddClick = { findNavController().navigate(R.id.action_cardsListFragment_to_brandListFragment) }),
            ErrorLoadingCardsListAdapterDelegate { refresh() },
            RateUsBannerAdapterDelegate(negativeButtonClick = { showItems() }, positiveButtonClick = ::onRateUsPositive)
        ).apply {
            // Until cards arrive, six placeholder rows fill the list.
            items = List(PLACEHOLDERS) { CardPlaceholderAdapterDelegate.PlaceholderCardItem }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The divider sizes are given in dp and converted to pixels with getPx.
        recyclerView.addItemDecoration(SimpleDividerDecorator(adapter, getPx(1), getPx(16), getPx(8),
            ContextCompat.getColor(requireContext(), R.color.gray)))
        touchHelper = ItemTouchHelper(TouchCallback())
        touchHelper.attachToRecyclerView(recyclerView)

        // On a new view owner, LiveData sends the latest list again, which replaces the
        // placeholders. Null values are ignored, so the previous cards stay.
        viewModel.observeCardsList().observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                cards = list
                showItems()
            }
        })
        viewModel.deletedCardObserver.observe(viewLifecycleOwner, Observer { showItems() })
        // Only errors are handled here; a successful sync shows up through the list observer.
        viewModel.observeServerResponse().observe(viewLifecycleOwner, Observer { response ->
            if (response.error != null) {
                syncFailed = true
                showItems()
            }
        })
        // The stored sort order is applied before the first refresh.
        viewModel.updateSortMethod(prefs.cardSort)
        // Synced once per visit of the tab, not again when coming back from a card.
        if (!synced) {
            synced = true
            refresh()
        }
    }

    /** A failure of the sync reaches the server-response observer above. */
    private fun refresh() {
        // Clearing the flag before redrawing removes the error row at once; the row comes back if
        // this sync fails too.
        syncFailed = false
        showItems()
        viewModel.refreshList()
    }

    private fun showItems() {
        // For example, cards=[] with syncFailed true and not searching gives [error row, empty
        // row]. The same with searching true gives only [error row], because addAll adds nothing.
        val list = cards ?: return
        val items = mutableListOf<Any>()
        if (syncFailed) items.add(ErrorLoadingCardsListAdapterDelegate.ErrorLoadingCardsList)
        if (list.isEmpty() && !searching) {
            items.add(EmptyCardsListAdapterDelegate.EmptyCardsList)
        } else {
            // The banner goes above the cards, and only outside search mode.
            if (!searching && viewModel.isNeedShowRateBanner()) items.add(RateUsBannerAdapterDelegate.RateUsBanner)
            items.addAll(list)
        }
        cardDelegate.setCardViewBackgroundVisible(!searching)
        searchDelegate.setCardViewBackgroundVisible(!searching)
        adapter.items = items
        // The whole list is notified, because every row may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun openCard(card: Card) {
        // The visit is counted before leaving, and the card's uuid goes along as the cardUuid
        // argument.
        viewModel.updateVisitedCounter(card)
        findNavController().navigate(R.id.action_cardsListFragment_to_cardDetailsFragment, bundleOf("cardUuid" to card.uuid))
    }

    private fun onRateUsPositive() {
        // The stored banner screen decides the branch: the negative-answer screen leads to
        // support, any other opens the store page.
        if (prefs.rateUsBannerScreen == RateUsBannerAdapterDelegate.RateUsBanner.NEGATIVE_ANSWER_SCREEN) {
            findNavController().navigate(R.id.action_cardsListFragment_to_nav_support)
            // This tells the activity-wide support view model that support was opened from the
            // cards.
            supportViewModel.applyDestinationFromCards()
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)))
            } catch (e: ActivityNotFoundException) {
                // With no app to handle the market URI, the exception is only printed, and the
                // list is still rebuilt below.
                e.printStackTrace()
            }
        }
        showItems()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.card_search, menu)
        // This item reuses the settings destination id, so onOptionsItemSelected can pass it to
        // NavigationUI.
        menu.add(Menu.NONE, R.id.settingsFragment, Menu.NONE, "Сортировка")
        val searchItem = menu.findItem(R.id.search_brand)
        (searchItem.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Blank or whitespace text is sent as null, which clears the query just as
                // collapsing does.
                viewModel.updateSearchQuery(newText?.takeIf { it.isNotBlank() })
                return true
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                // The flag is set before the rebuild so the empty row and the banner are dropped.
                searching = true
                showItems()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                searching = false
                // The query is reset on collapse so the full list comes back.
                viewModel.updateSearchQuery(null)
                showItems()
                return true
            }
        })
    }

    /**
     * Only the settings item navigates, to the destination with the same id; any other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        (item.itemId == R.id.settingsFragment && NavigationUI.onNavDestinationSelected(item, findNavController()))
                || super.onOptionsItemSelected(item)

    /**
     * Drag by the handle to reorder the cards by hand; swipe a card aside to delete it.
     */
    private inner class TouchCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
        // Dragging never starts from a long press, only through startDrag from the card handle.
        override fun isLongPressDragEnabled() = false

        // Rows that are not cards, and every row in search mode, get no flags, so they can be
        // neither dragged nor swiped.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            if (adapter.items.getOrNull(viewHolder.adapterPosition) is CardWithBrand && !searching)
                super.getMovementFlags(recyclerView, viewHolder) else 0

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // offset is the index of the first card row. With [error, banner, A, B, C], offset is
            // 2, so moving from 3 to 4 sends (1, 2).
            val offset = adapter.items.indexOfFirst { it is CardWithBrand }
            val from = source.adapterPosition
            val to = target.adapterPosition
            // A card can't be dropped onto the banner, error or placeholder rows.
            if (adapter.items.getOrNull(to) !is CardWithBrand) return false
            viewModel.syncManualCardsSorting(from - offset, to - offset)
            // The adapter's list is updated in the same way, so later binds match the moved rows.
            adapter.items = adapter.items.toMutableList().apply { add(to, removeAt(from)) }
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs when a drag or swipe gesture ends.
            viewModel.manualCardsSortingProcess = false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            // Rows whose card is null are not deleted.
            val card = (adapter.items[position] as CardWithBrand).card ?: return
            // The row's adapter position is passed along with the card.
            viewModel.deleteCard(card, position)
        }
    }

    companion object {
        private const val PLACEHOLDERS = 6
    }
}
