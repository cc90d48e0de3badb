/*
 * Opens seeded cards while signed in and checks what the details screen shows and does. For one
 * card it checks the printed number, the rendered barcode (decoded back with ZXing), copying the
 * number, the full-screen grouped number, and that leaving the screen sends an edited note to the
 * server without losing the card's photo. A second test opens one card with a photo and one
 * without.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.quadavik.entity.CardWithBrand;

import java.util.List;

import org.junit.Test;

public class CardDetailsTest extends AppTestBase {

    /**
     * Reads the bitmap's ARGB pixels into a wider array with 20 white columns on each side, then
     * decodes that array. For w = 300, row y is copied to offset y·340 + 20 of a 340-wide image.
     */
    static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight(), margin = 20;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The app draws the bars edge to edge; a reader needs a white quiet zone around them.
        int[] padded = new int[(w + 2 * margin) * h];
        // This fills the whole array with opaque white, so only the copied rows overwrite it and
        // the margins stay white.
        java.util.Arrays.fill(padded, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) System.arraycopy(pixels, y * w, padded, y * (w + 2 * margin) + margin, w);
        // If no barcode is found, decode throws, which fails the test instead of returning a wrong
        // text.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w + 2 * margin, h, padded)))).getText();
    }

    @Test
    public void aCardShowsItsNumberAndBarcodeAndKeepsItsNoteAndCopiesItsNumber() throws Exception {
        JsonObject withPhoto = CardsListTest.card("u1", "Coffee", "b1a0c0ffee", "4600000000015", 1000);
        // The photo is set here so that the end of the test can check it survives the note save.
        withPhoto.addProperty("faceSidePhoto", "https://api.service.example/images/face.jpg");
        server.putCard(PHONE, withPhoto);
        signIn();
        openCard("u1");
        waitUntil("number", () -> "4600000000015".contentEquals(((TextView) view(R.id.tvBarcodeNumber)).getText()));
        // The barcode bitmap is held by the first child of the ivBarcode container, and it is
        // drawn only after the screen loads.
        ImageView barcode = (ImageView) ((ViewGroup) view(R.id.ivBarcode)).getChildAt(0);
        waitUntil("barcode image", () -> barcode.getDrawable() instanceof BitmapDrawable);
        assertEquals("4600000000015", decode(barcode));

        click(R.id.cardBarcodeCopy);
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4600000000015", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        barcode.performClick();
        waitUntil("full screen barcode", () -> currentDestination(tabNav()) == R.id.barcodeFullScreenFragment);
        // The full-screen view shows the 13 digits in groups of three, leaving a single final
        // digit: 460 000 000 001 5.
        waitUntil("grouped number", () -> visibleTexts().contains("460 000 000 001 5"));
        tabNav().popBackStack();
        idle();

        ((EditText) view(R.id.et_card_note)).setText("касса 3");
        // Leaving the details screen is what sends the note, so the test pops back and then polls
        // the server's record.
        tabNav().popBackStack();
        waitUntil("note on the stand-in", () -> server.cards(PHONE).stream()
                .anyMatch(card -> card.has("cardNotes") && "касса 3".equals(card.get("cardNotes").getAsString())));
        // Saving the note keeps the photo the card already had.
        assertEquals("https://api.service.example/images/face.jpg",
                server.cards(PHONE).get(0).get("faceSidePhoto").getAsString());
    }

    @Test
    public void cardsWithAndWithoutPhotosOpen() {
        // A null brand hash makes this card's brandHash property a JSON null.
        JsonObject withPhoto = CardsListTest.card("u2", "Books", null, "4600000000022", 2000);
        withPhoto.addProperty("faceSidePhoto", "https://api.service.example/images/face.jpg");
        server.putCard(PHONE, withPhoto);
        server.putCard(PHONE, CardsListTest.card("u3", "Shop", null, "4600000000039", 3000));
        signIn();
        openCard("u2");
        waitUntil("photo page", () -> ((androidx.viewpager.widget.ViewPager) view(R.id.photos_carusel)).getAdapter() != null);
        // One photo URL gives exactly one carousel page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) view(R.id.photos_carusel)).getAdapter().getCount());
        tabNav().popBackStack();
        idle();
        openCard("u3");
        // The card without a photo still shows its name and printed number.
        waitUntil("name page", () -> visibleTexts().contains("Shop"));
        assertTrue(visibleTexts().contains("4600000000039"));
    }
}
