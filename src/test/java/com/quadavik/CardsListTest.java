/*
 * Seeds cards on the server, signs in and checks the synced cards list by reading the names
 * straight from the adapter's card items. The tests cover the default order, search and
 * alphabetical sorting, swipe to delete, drag to sort by hand, the error row with retry after a
 * failed sync, the banner shown at five cards, and the empty state. Deletions and hand sorting are
 * checked both in the list and in the server's records for PHONE. Touch gestures are replaced by
 * direct calls on the ItemTouchHelper callback found by touchCallback.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quadavik.entity.CardWithBrand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CardsListTest extends AppTestBase {

    /**
     * Builds one server card record with an EAN-13 barcode type. Both created and updated are set
     * to the same value, and views, barcodeChanged and status are set to 0. No sort property is
     * set, so a hand-sorted order shows up later as an added field. CardDetailsTest reuses this
     * builder.
     */
    static JsonObject card(String uuid, String name, String brand, String number, long created) {
        JsonObject card = new JsonObject();
        card.addProperty("uuid", uuid);
        card.addProperty("cardName", name);
        card.addProperty("barcodeType", "barcode_EAN_13");
        card.addProperty("barcodeNumber", number);
        card.addProperty("brandHash", brand);
        card.addProperty("created", created);
        card.addProperty("updated", created);
        card.addProperty("views", 0);
        card.addProperty("barcodeChanged", 0);
        card.addProperty("status", 0);
        return card;
    }

    /**
     * The created values 1000, 3000 and 2000 make the order by creation differ from both the
     * insertion order and the alphabetical order, so each sort gives a distinct list.
     */
    void seedCards() {
        server.putCard(PHONE, card("u1", "Coffee", "b1a0c0ffee", "4600000000015", 1000));
        server.putCard(PHONE, card("u2", "Books", "b2b00c0a11", "4600000000022", 3000));
        server.putCard(PHONE, card("u3", "Market", "b3c17ea4e7", "4600000000039", 2000));
    }

    /**
     * Only CardWithBrand items are kept, so other rows in the adapter, such as banners or the
     * error row, do not count as cards.
     */
    List<String> shownCardNames() {
        RecyclerView list = view(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object item : ((com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Object>>) list.getAdapter()).getItems()) {
            if (item instanceof CardWithBrand) names.add(((CardWithBrand) item).getCard().getCardName());
        }
        return names;
    }

    @Test
    public void aSignedInStartSyncsTheStandInCardsInTheChosenOrder() {
        seedCards();
        signIn();
        waitUntil("synced cards", () -> shownCardNames().size() == 3);
        // The default order is "last added" first.
        assertEquals(java.util.Arrays.asList("Books", "Market", "Coffee"), shownCardNames());
    }

    @Test
    public void searchNarrowsTheListAndSettingsChangeTheOrder() {
        seedCards();
        signIn();
        waitUntil("synced cards", () -> shownCardNames().size() == 3);
        android.view.MenuItem search = menuItem(R.id.search_brand);
        search.expandActionView();
        ((android.widget.SearchView) search.getActionView()).setQuery("ook", false);
        // "ook" occurs only in "Books" among the three names.
        waitUntil("search result", () -> shownCardNames().equals(java.util.Arrays.asList("Books")));
        search.collapseActionView();
        waitUntil("whole list", () -> shownCardNames().size() == 3);

        selectMenuItem(R.id.settingsFragment);
        ((android.widget.RadioGroup) view(R.id.sorting_selector)).check(R.id.radio_sort_by_alphabet);
        click(R.id.button);
        // The alphabetical order puts Books, Coffee and Market in that order, which differs from
        // the default Books, Market and Coffee.
        waitUntil("alphabetical order", () -> shownCardNames().equals(java.util.Arrays.asList("Books", "Coffee", "Market")));
    }

    @Test
    public void aSwipedCardIsDeletedHereAndOnTheStandIn() throws Exception {
        seedCards();
        signIn();
        waitUntil("synced cards", () -> shownCardNames().size() == 3);
        RecyclerView list = view(R.id.recyclerView);
        // The position is looked up by name because the displayed order comes from the current
        // sort.
        int position = shownCardNames().indexOf("Market");
        // Calling onSwiped directly stands in for a left swipe gesture on that row's view holder.
        touchCallback(list).onSwiped(list.findViewHolderForAdapterPosition(position), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        waitUntil("card removed", () -> !shownCardNames().contains("Market") && server.cards(PHONE).size() == 2);
    }

    @Test
    public void draggingACardSortsByHandHereAndOnTheStandIn() throws Exception {
        seedCards();
        signIn();
        waitUntil("synced cards", () -> shownCardNames().size() == 3);
        RecyclerView list = view(R.id.recyclerView);
        androidx.recyclerview.widget.ItemTouchHelper.Callback drag = touchCallback(list);
        // "Coffee", last in the list, is dragged to the top by its handle.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        // The order is checked only after clearView, which ends the drag as lifting the finger
        // would.
        drag.clearView(list, list.findViewHolderForAdapterPosition(0));
        assertEquals(java.util.Arrays.asList("Coffee", "Books", "Market"), shownCardNames());
        assertEquals(3, App.Companion.getPrefs().getCardSort());
        // The moved card u1 must end up with sort 0 on the server. has() and isJsonNull() are
        // checked first because the seeded record carries no sort, and getAsInt on a missing or
        // null value would throw.
        waitUntil("order on the stand-in", () -> server.cards(PHONE).stream()
                .filter(card -> card.get("uuid").getAsString().equals("u1"))
                .anyMatch(card -> card.has("sort") && !card.get("sort").isJsonNull() && card.get("sort").getAsInt() == 0));
    }

    /**
     * Finds the first ItemTouchHelper among the list's decorations and reads its private mCallback
     * field by reflection. It throws if the list has no touch helper.
     */
    static androidx.recyclerview.widget.ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no touch helper");
    }

    @Test
    public void aFailedSyncShowsTheErrorRowAndRetryWorks() throws Exception {
        // Signing in first leaves a session. The server is then stopped and the activity
        // restarted, so the sync on the new start fails.
        signIn();
        idle();
        server.stop();
        restart();
        waitUntil("error row", () -> visibleTexts().contains("Не удалось загрузить карты"));
        // The server is started and seeded before the retry, so the retried sync returns the three
        // cards.
        server.start();
        seedCards();
        withText("Повторить").performClick();
        waitUntil("synced cards", () -> shownCardNames().size() == 3);
        assertFalse(visibleTexts().contains("Не удалось загрузить карты"));
    }

    @Test
    public void theRateUsBannerShowsFromFiveCards() {
        seedCards();
        server.putCard(PHONE, card("u4", "Bakery", "b4f4e5b4ed", "4600000000046", 4000));
        server.putCard(PHONE, card("u5", "Pharmacy", "b5a9ee4a1d", "4600000000053", 5000));
        signIn();
        waitUntil("synced cards", () -> shownCardNames().size() == 5);
        assertTrue(visibleTexts().contains("Вам нравится приложение?"));
    }

    @Test
    public void anEmptyStoreShowsTheEmptyState() {
        // Nothing is seeded, so the anonymous list has no card items.
        startAnonymously();
        waitUntil("empty state", () -> visibleTexts().contains("У вас пока нет карт"));
        assertTrue(shownCardNames().isEmpty());
    }
}
