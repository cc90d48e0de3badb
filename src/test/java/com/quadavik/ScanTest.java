/*
 * Tests the barcode scan screen by pushing built NV21 preview frames straight into the Camera that
 * the screen opened. camera() reaches that Camera by reflection: it walks the nested primary
 * navigation fragments to the current tab's screen, then reads its fotoapparat field and that
 * object's camera field. frame() paints a ZXing-encoded code into a white frame, turned the way
 * the preview delivers it. Each test opens a new card's edit screen and calls scan(), then feeds
 * frames or takes the manual-entry and no-barcode links.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScanTest extends AppTestBase {

    /**
     * Runs before each test, ahead of any screen that opens the camera.
     */
    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Signed in, on the edit screen of a new card of a listed brand. */
    void openEditScreen() {
        signIn();
        openNewCardOfBrand("City Market");
    }

    Fragment currentTabFragment() {
        // Goes from the nav host to main, then down two more primary navigation fragments to the
        // screen shown in the tab. A null at any step throws NullPointerException.
        Fragment main = controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return main.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The camera the scan screen opened, through the camera library it runs on. */
    Camera camera() throws Exception {
        // Both fields are read by name, so renaming either one fails here with
        // NoSuchFieldException.
        Object fotoapparat = field(currentTabFragment(), "fotoapparat");
        return (Camera) field(fotoapparat, "camera");
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * A 640x480 NV21 preview frame, as the camera delivers it turned by 90 degrees, of a portrait
     * picture holding the code across its middle.
     */
    static byte[] frame(String code, BarcodeFormat format) throws Exception {
        int width = 640, height = 480;
        // NV21 is a luma plane of width*height bytes followed by a chroma plane half that size, so
        // 640*480*3/2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Filling with 0xFF makes the luma plane all white, so a null code yields a blank frame
        // with nothing to decode.
        java.util.Arrays.fill(nv21, (byte) 0xFF);
        if (code == null) return nv21;
        // A QR code is drawn at 240x240 and other formats at 400 wide by 640 tall. Both fit the
        // portrait picture, which is height (480) wide and width (640) tall.
        BitMatrix matrix = format == BarcodeFormat.QR_CODE
                ? new MultiFormatWriter().encode(code, format, 240, 240)
                : new MultiFormatWriter().encode(code, format, 400, 640);
        // Centers the code in the portrait picture; for example, a 240x240 QR code gives left =
        // (480-240)/2 = 120 and top = (640-240)/2 = 200.
        int left = (height - matrix.getWidth()) / 2, top = (width - matrix.getHeight()) / 2;
        for (int py = 0; py < matrix.getHeight(); py++) {
            for (int px = 0; px < matrix.getWidth(); px++) {
                if (!matrix.get(px, py)) continue;
                int portraitX = left + px, portraitY = top + py;
                // Turns portrait (x, y) into landscape row height-1-x, column y. For example,
                // portrait (120, 200) lands at row 359, column 200, which is byte 359*640+200 =
                // 229960.
                nv21[(height - 1 - portraitX) * width + portraitY] = 0;
            }
        }
        return nv21;
    }

    void scan() {
        click(R.id.change_number_click_zone);
        waitUntil("scan screen", () -> currentDestination(tabNav()) == R.id.scanFragment);
    }

    @Test
    public void aFrameWithAnEan13FillsTheCardsBarcodeAndABlankFrameLeavesIt() throws Exception {
        openEditScreen();
        scan();
        // The blank frame comes first. After idling, the destination must still be the scan
        // screen, so a frame with nothing to read does not navigate.
        shadowOf(camera()).invokePreviewCallback(frame(null, null));
        idle();
        assertEquals(R.id.scanFragment, currentDestination(tabNav()));
        shadowOf(camera()).invokePreviewCallback(frame("4600000000015", BarcodeFormat.EAN_13));
        waitUntil("back on the edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        waitUntil("number", () -> "4600000000015".contentEquals(((TextView) view(R.id.tvCardNumber)).getText()));
        click(R.id.btnSaveCard);
        waitUntil("card on the stand-in", () -> server.cards(PHONE).size() == 1);
        assertEquals("4600000000015", server.cards(PHONE).get(0).get("barcodeNumber").getAsString());
        // For this EAN-13 frame the stored type string must be barcode_EAN_13, next to the decoded
        // digits.
        assertEquals("barcode_EAN_13", server.cards(PHONE).get(0).get("barcodeType").getAsString());
    }

    @Test
    public void aQrCodeTheNumberTypedByHandAndNoBarcode() throws Exception {
        openEditScreen();
        scan();
        shadowOf(camera()).invokePreviewCallback(frame("CARD-7788", BarcodeFormat.QR_CODE));
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        waitUntil("qr number", () -> "CARD-7788".contentEquals(((TextView) view(R.id.tvCardNumber)).getText()));

        // The same card is scanned twice more: once through manual entry, which replaces the
        // number from the QR code, and once through the no-barcode link.
        scan();
        click(R.id.tvManually);
        waitUntil("manual entry", () -> currentDestination(tabNav()) == R.id.barcodeNumberFragment);
        ((EditText) view(R.id.barcode_number)).setText("123987");
        waitUntil("save enabled", () -> view(R.id.btnSave).isEnabled());
        click(R.id.btnSave);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        waitUntil("typed number", () -> "123987".contentEquals(((TextView) view(R.id.tvCardNumber)).getText()));

        scan();
        click(R.id.tvNoBarcode);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        // The no-barcode link returns to the edit screen with focus on the number field rather
        // than filling in a number.
        waitUntil("number field focused", () -> view(R.id.et_card_number).hasFocus());
    }
}
