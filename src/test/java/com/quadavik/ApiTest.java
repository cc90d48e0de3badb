/*
 * Calls the app's NetworkModule providers directly, without the UI, against the server started by
 * AppTestBase. Order matters. The app is launched and its certificates awaited first, then the
 * pinning API is built. An anonymous token is stored as the session before the brand and support
 * calls, and the phone is signed in before the profile and cards calls.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.quadavik.di.NetworkModule;
import com.quadavik.model.data.server.entity.AnonymousCredentials;
import com.quadavik.model.repository.pinning.PinningProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApiTest extends AppTestBase {

    @Test
    public void eachApiOfTheAppReachesTheStandInThroughItsPinnedClients() throws Exception {
        launch();
        waitForCertificates();
        NetworkModule module = new NetworkModule();
        Gson gson = module.provideGson();
        PinningProvider pinning = new PinningProvider(module.providePiningApi());
        // The certificates path must return a non-empty body, read as UTF-8 text.
        assertFalse(new String(pinning.getApi().getCertsPath().blockingGet().bytes(), "UTF-8").isEmpty());
        com.quadavik.model.data.storage.AuthStorage storage = SignInTest.authStorage();
        // The same storage is handed to the client and has its session replaced between calls, so
        // later requests run under whichever session is stored at that point.
        NetworkModule.PinnedOkHttpClient client = module.providePinnedOkHttpClient(storage, pinning);

        String token = module.provideApiClient(client, gson).anonymousAuth(new AnonymousCredentials(
                "device", "newqiwibonus", "3.0.0", "robolectric", "Android", "15", "None")).blockingGet().getAccessToken();
        assertNotNull(token);
        storage.setSession(new com.quadavik.entity.ApiSession(token));
        // These expected sizes are the counts the server returns for brands and the about-app
        // list.
        assertEquals(7, module.provideBrandApi(client, gson).getBrands().blockingGet().size());
        assertEquals(3, module.provideSupportApi(client, gson).aboutApp().blockingGet().size());
        // Profile and cards belong to a signed-in phone.
        signInTokenFor(token, module.provideApiClient(client, gson), storage);
        assertEquals(PHONE, module.provideProfileApi(client, gson).getProfile().blockingGet().getPhoneNumber());
        // Nothing is seeded for PHONE, so a fresh sign-in sees zero cards.
        assertEquals(0, module.provideCardsApi(client, gson).getCardsList().blockingGet().getCards().size());
    }

    /** Signs the phone in through the app's own auth API and keeps the session, as the app does. */
    private void signInTokenFor(String anonymous, com.quadavik.model.data.server.AuthApi auth,
            com.quadavik.model.data.storage.AuthStorage storage) {
        String hash = auth.phoneAuth(new com.quadavik.model.data.server.entity.PhoneLoginCredentials(PHONE)).blockingGet().getHash();
        // The confirmation combines the SMS code the server recorded, the hash from phoneAuth and
        // the anonymous token. The session it returns replaces the anonymous one in storage.
        storage.setSession(auth.phoneConfirmation(server.smsCode(PHONE), hash, anonymous).blockingGet());
    }
}
