/*
 * Drives the add-card flow through the real screens with the AppTestBase helpers. A test either
 * starts anonymously or signs in, then goes from the empty cards list through the brand list to
 * the edit screen, saves, passes the success screen and returns to the list. Other tests cover
 * brand search, a card named from typed text and the back-press confirmation. Navigation, loading
 * and server calls finish on later main-looper turns, so every step after an action is polled with
 * waitUntil rather than asserted at once.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.quadavik.presentation.brands.BrandVM;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddCardTest extends AppTestBase {

    /**
     * Each call does a fresh lookup through findViewById, so a condition polled by waitUntil sees
     * whatever view is attached at that moment.
     */
    RecyclerView brands() {
        return view(R.id.rv_brands);
    }

    @Test
    public void aCardOfAListedBrandWithATypedNumberIsSavedToTheList() {
        startAnonymously();
        openBrandList();
        // The bundled brands and the one only the stand-in lists.
        waitUntil("brands from the stand-in", () -> brands().getAdapter() != null && brands().getAdapter().getItemCount() == 7);
        clickBrand("Book Corner");
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        // Save starts disabled on a new card, so this assertion is made before any number is
        // typed.
        assertFalse(view(R.id.btnSaveCard).isEnabled());
        ((EditText) view(R.id.et_card_number)).setText("123456");
        // Enabling can trail the text change, so it is polled instead of asserted right away.
        waitUntil("save enabled", () -> view(R.id.btnSaveCard).isEnabled());
        click(R.id.btnSaveCard);
        waitUntil("success", () -> currentDestination(tabNav()) == R.id.successAddedCardFragment);
        click(R.id.btn_card_list);
        waitUntil("card in the list", () -> visibleTexts().contains("Book Corner"));
    }

    @Test
    public void signedInACardAddedAndEditedReachesTheStandIn() {
        signIn();
        openNewCardOfBrand("Aroma Coffee");
        ((EditText) view(R.id.et_card_number)).setText("1111");
        waitUntil("save enabled", () -> view(R.id.btnSaveCard).isEnabled());
        click(R.id.btnSaveCard);
        // No cards are seeded for PHONE, so once one appears, index 0 is the card just saved.
        waitUntil("card on the stand-in", () -> server.cards(PHONE).size() == 1);
        assertEquals("b1a0c0ffee", server.cards(PHONE).get(0).get("brandHash").getAsString());
        waitUntil("success", () -> currentDestination(tabNav()) == R.id.successAddedCardFragment);
        click(R.id.btn_card_list);

        // The server's record supplies the uuid that openCard uses to find the row in the adapter.
        String uuid = server.cards(PHONE).get(0).get("uuid").getAsString();
        openCard(uuid);
        selectMenuItem(R.id.menu_edit);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        // This waits for the stored number to fill the field before overwriting it; otherwise the
        // late load could replace the typed 2222.
        waitUntil("card loaded", () -> "1111".contentEquals(((EditText) view(R.id.et_card_number)).getText()));
        ((EditText) view(R.id.et_card_number)).setText("2222");
        ((EditText) view(R.id.et_comment)).setText("на кассе");
        waitUntil("save enabled", () -> view(R.id.btnSaveCard).isEnabled());
        click(R.id.btnSaveCard);
        // printedNumber is checked for null first because get() returns null for a missing key,
        // and getAsString on that would throw inside the polled condition.
        waitUntil("edit on the stand-in", () -> server.cards(PHONE).get(0).get("printedNumber") != null
                && "2222".equals(server.cards(PHONE).get(0).get("printedNumber").getAsString())
                && "на кассе".equals(server.cards(PHONE).get(0).get("cardComment").getAsString()));
    }

    @Test
    public void theBrandSearchNarrowsTheList() {
        startAnonymously();
        openBrandList();
        waitUntil("brands", () -> brands().getAdapter() != null && brands().getAdapter().getItemCount() == 7);
        android.view.MenuItem search = menuItem(R.id.search_brand);
        search.expandActionView();
        // This lets the expand's pending main-thread work run before a query is set on the action
        // view.
        idle();
        ((android.widget.SearchView) search.getActionView()).setQuery("bake", false);
        idle();
        // The count is checked once after idle rather than polled, so the filtering has to finish
        // within that idle.
        assertEquals(1, brands().getAdapter().getItemCount());
    }

    @Test
    public void anOtherCardTakesATypedNameChosenFromSuggestions() {
        startAnonymously();
        openBrandList();
        click(R.id.btn_add_other_card);
        waitUntil("name screen", () -> currentDestination(tabNav()) == R.id.enterCardNameFragment);
        AutoCompleteTextView name = view(R.id.et_card_name);
        name.setText("Gre");
        // Suggestions arrive after typing, so the adapter may be null or empty on the first polls.
        waitUntil("suggestions", () -> name.getAdapter() != null && name.getAdapter().getCount() > 0);
        ListAdapter suggestions = name.getAdapter();
        assertEquals("Green Pharmacy", ((BrandVM) suggestions.getItem(0)).getBrandName());
        // A name that is not among the suggestions is typed. The final check shows the card keeps
        // this typed name.
        name.setText("Мой магазин");
        idle();
        click(R.id.add_card);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        ((EditText) view(R.id.et_card_number)).setText("777");
        waitUntil("save enabled", () -> view(R.id.btnSaveCard).isEnabled());
        click(R.id.btnSaveCard);
        waitUntil("success", () -> currentDestination(tabNav()) == R.id.successAddedCardFragment);
        click(R.id.btn_card_list);
        waitUntil("card in the list", () -> visibleTexts().contains("Мой магазин"));
    }

    @Test
    public void leavingAnEditedCardAsksToConfirm() {
        startAnonymously();
        openBrandList();
        waitUntil("brands", () -> brands().getAdapter() != null && brands().getAdapter().getItemCount() == 7);
        clickBrand("Book Corner");
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        ((EditText) view(R.id.et_comment)).setText("в кошельке");
        idle();
        // Back is sent straight to the activity. The dialog check below shows that the unsaved
        // comment stopped the navigation.
        controller.get().onBackPressed();
        idle();
        // The confirmation is the latest dialog shown, and the destination staying on the edit
        // screen proves that back did not leave it.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.id.editCardFragment, currentDestination(tabNav()));
    }
}
