/*
 * Covers the app's start: the welcome screen on first launch, SMS-code sign-in, the offer link,
 * skipping registration and a wrong code. Checks read the activity's navigation destination, the
 * texts on screen, and what AuthStorage returns. restart() relaunches the app to show which screen
 * the saved state leads to.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadavik.model.data.storage.AuthStorage;
import com.quadavik.model.system.encryption.Cryptography;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

public class SignInTest extends AppTestBase {
    /**
     * Builds a new AuthStorage and Cryptography on every call. SupportTest also uses it to read
     * the signed-in token.
     */
    static AuthStorage authStorage() {
        return new AuthStorage(RuntimeEnvironment.getApplication(), new Cryptography(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void freshInstallShowsWelcomeAndARestartOpensPhoneAuthWithSkip() {
        launch();
        assertEquals(R.id.welcomeFragment, currentDestination(activityNav()));
        withText("Начать").performClick();
        idle();
        // After the start button has been pressed once, the next launch opens phone auth instead
        // of the welcome screen.
        restart();
        assertEquals(R.id.phoneAuthFragment, currentDestination(activityNav()));
        assertNotNull(withText("Продолжить без регистрации"));
    }

    @Test
    public void signInWithTheSmsCodeEndsOnTheMainScreenAndARestartStaysThere() {
        signIn();
        assertEquals(R.id.mainFragment, currentDestination(activityNav()));
        BottomNavigationView tabs = view(R.id.bottomNavigation);
        assertEquals("Карты", tabs.getMenu().findItem(R.id.nav_cards).getTitle().toString());
        assertEquals("Профиль", tabs.getMenu().findItem(R.id.nav_profile).getTitle().toString());
        // The session and user, encrypted in the app's preferences, read back in a new storage.
        assertNotNull(authStorage().getUser().getToken());
        restart();
        assertEquals(R.id.mainFragment, currentDestination(activityNav()));
    }

    @Test
    public void theOfferOpensFromTheLoginScreen() {
        launch();
        waitForCertificates();
        withText("Начать").performClick();
        idle();
        withText("условия оферты").performClick();
        waitUntil("about", () -> visibleTexts().contains("Как добавить карту?"));
    }

    @Test
    public void skippingRegistrationEndsOnTheMainScreenAnonymously() {
        startAnonymously();
        assertNotNull(authStorage().getSession());
        // An anonymous start must produce a session while the server records no profile.
        assertTrue(server.profileCount() == 0);
    }

    @Test
    public void aWrongCodeShowsTheWrongCodeState() {
        requestCode();
        // Picks whichever of 000000 and 111111 differs from the code the server sent, so the typed
        // code is always wrong.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) view(R.id.hidden_editText)).setText(wrong);
        waitUntil("wrong code", () -> view(R.id.wrong_code).getVisibility() == View.VISIBLE);
        // A wrong code keeps the user on the confirm screen.
        assertEquals(R.id.phoneAuthConfirmFragment, currentDestination(activityNav()));
    }
}
