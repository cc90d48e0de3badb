/*
 * Tests the support web page and the about screen, both reached from the profile tab. Instead of
 * loading real pages, the tests call the WebView's WebViewClient directly with page events, which
 * drive the support screen's navigation and error layout. Robolectric's WebView shadow records the
 * URL and headers the screen loaded. The last test stops the server and restarts the app, so the
 * about screen must show data kept from the first visit.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class SupportTest extends AppTestBase {

    @Test
    public void supportLoadsTheFeedbackPageSignedInAndItsSentAddressOpensTheSuccessScreen() {
        openProfile();
        click(R.id.help_click_zone);
        waitUntil("support", () -> currentDestination(tabNav()) == R.id.supportFragment);
        WebView page = view(R.id.wvFeedback);
        assertEquals("https://api.app.example//api/about/feedback", shadowOf(page).getLastLoadedUrl());
        // The Authorization header must carry the token that AuthStorage holds after sign-in,
        // prefixed with Bearer.
        assertEquals("Bearer " + SignInTest.authStorage().getUser().getToken(),
                shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));

        WebViewClient client = shadowOf(page).getWebViewClient();
        // No page really loads; the start and finish events for the confirm address alone must
        // move the tab to the success screen.
        client.onPageStarted(page, "https://api.app.example/about/feedback/confirm", null);
        client.onPageFinished(page, "https://api.app.example/about/feedback/confirm");
        waitUntil("sent", () -> currentDestination(tabNav()) == R.id.supportMessageSuccessFragment);
        withText("Написать ещё").performClick();
        waitUntil("support again", () -> currentDestination(tabNav()) == R.id.supportFragment);
    }

    @Test
    public void aLoadErrorShowsTheErrorLayoutAndRetryReloads() {
        openProfile();
        click(R.id.help_click_zone);
        waitUntil("support", () -> currentDestination(tabNav()) == R.id.supportFragment);
        WebView page = view(R.id.wvFeedback);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String url = "https://api.app.example//api/about/feedback";
        client.onPageStarted(page, url, null);
        // The error is reported between start and finish, and the error layout must still be
        // visible after the page finishes.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(page, url);
        idle();
        assertEquals(View.VISIBLE, view(R.id.errorLayout).getVisibility());
        // Loading about:blank first changes the last loaded URL, so the equality check below shows
        // that the retry loaded the feedback URL again.
        page.loadUrl("about:blank");
        withText("Повторить").performClick();
        idle();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutListsTheStandInFaqAndKeepsItForAnOfflineStart() throws Exception {
        openProfile();
        click(R.id.about_click_zone);

        waitUntil("faq", () -> visibleTexts().contains("Как добавить карту?"));
        // With the server stopped before the restart, the second FAQ text can only come from data
        // kept from the first visit.
        server.stop();
        restart();
        ((BottomNavigationView) view(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_profile);
        waitUntil("profile", () -> currentDestination(tabNav()) == R.id.userProfileFragment);
        click(R.id.about_click_zone);
        waitUntil("cached faq", () -> visibleTexts().contains("Как показать карту на кассе?"));
    }
}
