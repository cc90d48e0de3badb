/*
 * Drives the profile screen end to end through the UI and checks the test server's stored profile
 * after the steps that change it. Each test opens the profile, then waits on visible text or on
 * the tab's navigation destination instead of fixed delays. The phone test runs SMS authentication
 * again, and the e-mail test adds, confirms, edits, subscribes and removes an address. The two
 * logout tests share a helper that seeds one card and picks a dialog button.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestBase {

    @Test
    public void theProfileShowsThePhoneAndReAuthenticationChangesIt() {
        openProfile();
        // The logged-in phone is expected in its grouped display form, not as raw digits.
        waitUntil("formatted phone", () -> visibleTexts().contains("+7 999 123-45-67"));
        click(R.id.number_click_zone);
        waitUntil("phone auth", () -> currentDestination(tabNav()) == R.id.phoneAuthFragment);
        // Re-authentication is expected to open with the offer box already ticked, so the test
        // submits without touching it.
        assertTrue(((CheckBox) view(R.id.checkbox_offer)).isChecked());
        ((EditText) view(R.id.phone_number)).setText("79995550011");
        idle();
        withText("Сменить номер").performClick();
        waitUntil("code screen", () -> currentDestination(tabNav()) == R.id.phoneAuthConfirmFragment);
        ((EditText) view(R.id.hidden_editText)).setText(server.smsCode("79995550011"));
        waitUntil("success", () -> currentDestination(tabNav()) == R.id.authSuccessFragment);
        click(R.id.materialButton);
        waitUntil("new phone", () -> visibleTexts().contains("+7 999 555-00-11"));
    }

    @Test
    public void anEmailIsAddedWithItsCodeThenTheNewsletterAndRemovalReachTheStandIn() {
        openProfile();
        waitUntil("e-mail row", () -> visibleTexts().contains("Добавить почту"));
        click(R.id.email_click_zone);
        waitUntil("change e-mail", () -> currentDestination(tabNav()) == R.id.changeEmailFragment);
        ((EditText) view(R.id.etEmail)).setText("user@mail.example");
        waitUntil("next enabled", () -> view(R.id.btnNext).isEnabled());
        click(R.id.btnNext);
        waitUntil("confirm", () -> currentDestination(tabNav()) == R.id.changeEmailConfirmFragment);
        String code = server.emailCode(PHONE);
        // Picks a code that cannot match the real one: if the server's code is 0000 the test types
        // 1111, otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((EditText) view(R.id.hiddenEditText)).setText(wrong);
        waitUntil("wrong code", () -> view(R.id.wrongCode).getVisibility() == View.VISIBLE);
        ((EditText) view(R.id.hiddenEditText)).setText(code);
        waitUntil("confirmed", () -> currentDestination(tabNav()) == R.id.changeEmailSuccessFragment);
        // The server stores the confirmation flag as the integer 1, not a boolean.
        assertEquals(1, server.profile(PHONE).get("isEmailConfirmed").getAsInt());
        click(R.id.goToProfile);

        waitUntil("e-mail shown", () -> visibleTexts().contains("user@mail.example"));
        click(R.id.email_click_zone);
        waitUntil("e-mail screen", () -> currentDestination(tabNav()) == R.id.emailFragment);
        withText("Изменить почту").performClick();
        waitUntil("edit e-mail", () -> currentDestination(tabNav()) == R.id.changeEmailFragment);
        ((EditText) view(R.id.etEmail)).setText("User@mail.example");
        waitUntil("same-address dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ваша почта", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(view(R.id.btnNext).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog leaves the edit screen open, so the back stack is popped directly
        // to return to the e-mail screen.
        tabNav().popBackStack();
        waitUntil("e-mail screen again", () -> currentDestination(tabNav()) == R.id.emailFragment);
        ((SwitchMaterial) withText("Получать новости на почту")).setChecked(true);
        waitUntil("newsletter on the stand-in", () -> server.profile(PHONE).get("isNewsletterEnabled").getAsInt() == 1);
        withText("Удалить почту").performClick();
        waitUntil("removed", () -> currentDestination(tabNav()) == R.id.removeEmailSuccessFragment);
        assertTrue(server.profile(PHONE).get("email").isJsonNull());
    }

    /**
     * Seeds one card before logging out so the callers can see whether logout removed it;
     * deleteCards picks the dialog's button2 to delete and button1 to keep.
     */
    void logout(boolean deleteCards) {
        server.putCard(PHONE, CardsListTest.card("u1", "Coffee", "b1a0c0ffee", "4600000000015", 1000));
        openProfile();
        selectMenuItem(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(deleteCards ? android.R.id.button2 : android.R.id.button1).performClick();
        idle();
        // The anonymous state is detected by the add-email prompt returning and the logged-in
        // phone disappearing.
        waitUntil("anonymous", () -> visibleTexts().contains("Добавить почту") && !visibleTexts().contains("+7 999 123-45-67"));
        ((BottomNavigationView) view(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_cards);
        waitUntil("cards tab", () -> currentDestination(tabNav()) == R.id.cardsListFragment);
    }

    @Test
    public void logOutKeepingCards() {
        logout(false);
        // Finding this title on the cards list shows that the seeded card survived logout.
        waitUntil("kept card", () -> visibleTexts().contains("Aroma Coffee"));
    }

    @Test
    public void logOutDeletingCards() {
        logout(true);
        waitUntil("empty list", () -> visibleTexts().contains("У вас пока нет карт"));
    }
}
