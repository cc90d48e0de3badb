/*
 * Tests the data layer without the UI: the Room database that RoomModule builds, and how
 * AuthStorage stores the session and user. The database test runs on a single worker thread and
 * checks the shipped brands, then a card's insert, join with its brand, update and delete. The
 * storage tests build a new AuthStorage for each step. They check that a stored session does not
 * contain the token text, that a damaged value reads as null, and that reset forgets the user.
 */
package com.quadavik.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.quadavik.di.RoomModule;
import com.quadavik.entity.ApiSession;
import com.quadavik.entity.Card;
import com.quadavik.entity.CardWithBrand;
import com.quadavik.entity.User;
import com.quadavik.model.data.db.AppDatabase;
import com.quadavik.model.data.db.cards.CardsDao;
import com.quadavik.model.data.storage.AuthStorage;
import com.quadavik.model.system.encryption.Cryptography;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theDatabaseOpensFromTheAssetAndTheDaosReadAndWrite() throws Exception {
        // Room refuses the main thread, as the app's own caches do.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(this::useDatabase).get();
    }

    private Void useDatabase() {
        AppDatabase db = new RoomModule().provideAppDatabase(context);
        // The six brands come from the database as it opens, not from anything this test inserts.
        assertEquals(6, db.brandDao().getBrandsListSync().size());
        assertEquals("Book Corner", db.brandDao().getBrandById("b2b00c0a11").getShopName().getEn());

        CardsDao cards = db.cardsDao();
        Card card = new Card("c1", "Книги", "barcode_EAN_13", null, null, "4600000000015", null, null, null, null,
                "b2b00c0a11", 0, null, "1.0", 10L, 10L, 0L, 0, 0);
        cards.add(card);
        // The LEFT JOIN adds the brand's color, logo and shop name to each card row; blockingGet
        // waits for the result on this worker thread.
        List<CardWithBrand> joined = cards.getJoinTablesList(new SimpleSQLiteQuery(
                "SELECT cards.*, brands.cardBgColor, brands.logo_44X30, brands.shopName FROM cards "
                        + "LEFT JOIN brands on cards.brandHash = brands.id")).blockingGet();
        assertEquals("Book Corner", joined.get(0).getShopName().getEn());
        assertEquals("#1E6FD9", joined.get(0).getCardBgColor());

        // The new Card has the same id, c1, as the inserted one; the read below shows that the
        // printed number of that row is now 77.
        cards.update(new Card("c1", "Книги", "barcode_EAN_13", null, null, "4600000000015", null, "77", null, null,
                "b2b00c0a11", 0, null, "1.0", 10L, 20L, 3L, 0, 1));
        assertEquals("77", cards.getByUUID("c1").blockingGet().getPrintedNumber());
        cards.delete(card);
        // After delete, getByUUID must throw EmptyResultSetException; if it returns instead, the
        // AssertionError fails the test.
        try {
            cards.getByUUID("c1").blockingGet();
            throw new AssertionError("deleted card still read");
        } catch (androidx.room.EmptyResultSetException expected) {
        }
        db.close();
        return null;
    }

    @Test
    public void aStoredSessionReadsBackEncryptedAndATamperedOneReadsAsNone() {
        new AuthStorage(context, new Cryptography(context)).setSession(new ApiSession("token-1"));
        assertEquals("token-1", new AuthStorage(context, new Cryptography(context)).getSession().getAccessToken());
        // Reads the raw value stored under session in auth_data to check that the token text does
        // not appear in it.
        String stored = context.getSharedPreferences("auth_data", Context.MODE_PRIVATE).getString("session", null);
        assertTrue(!stored.contains("token-1"));
        context.getSharedPreferences("auth_data", Context.MODE_PRIVATE).edit()
                .putString("session", stored.substring(0, stored.length() - 4) + "AAAA").commit();
        assertNull(new AuthStorage(context, new Cryptography(context)).getSession());
    }

    @Test
    public void aLogoutInAFreshProcessForgetsTheStoredUser() {
        new AuthStorage(context, new Cryptography(context)).setUser(new User("token-1"));
        // reset() runs on a second, new AuthStorage, so forgetting the user must not depend on the
        // instance that stored it.
        new AuthStorage(context, new Cryptography(context)).reset();
        assertNull(new AuthStorage(context, new Cryptography(context)).getUser());
    }
}
