package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class SignInTest extends AppTestBase {
    static final String PHONE = "79991234567";

    /** From the welcome screen of a fresh install to the SMS code screen. */
    void requestCode() {
        launch();
        assertEquals(R.id.welcomeFragment, currentDestination(activityNav()));
        waitForCertificates();
        withText("Начать").performClick();
        idle();
        assertEquals(R.id.phoneAuthFragment, currentDestination(activityNav()));
        ((EditText) view(R.id.phone_number)).setText(PHONE);
        ((CheckBox) view(R.id.checkbox_offer)).setChecked(true);
        idle();
        withText("Получить код").performClick();
        waitUntil("code screen", () -> currentDestination(activityNav()) == R.id.phoneAuthConfirmFragment);
    }

    @Test
    public void signInWithTheSmsCodeEndsOnTheMainScreen() {
        requestCode();
        ((EditText) view(R.id.hidden_editText)).setText(server.smsCode(PHONE));
        waitUntil("auth success", () -> currentDestination(activityNav()) == R.id.authSuccessFragment);
        click(R.id.materialButton);
        assertEquals(R.id.mainFragment, currentDestination(activityNav()));
        BottomNavigationView tabs = view(R.id.bottomNavigation);
        assertEquals("Карты", tabs.getMenu().findItem(R.id.nav_cards).getTitle().toString());
        assertEquals("Профиль", tabs.getMenu().findItem(R.id.nav_profile).getTitle().toString());
    }

    @Test
    public void aWrongCodeShowsTheWrongCodeState() {
        requestCode();
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) view(R.id.hidden_editText)).setText(wrong);
        waitUntil("wrong code", () -> view(R.id.wrong_code).getVisibility() == View.VISIBLE);
        assertEquals(R.id.phoneAuthConfirmFragment, currentDestination(activityNav()));
    }
}
