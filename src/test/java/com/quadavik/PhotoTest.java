/*
 * Walks the new-card flow through the camera and crop screens and checks that the front photo
 * reaches the server for the saved card. PictureCamera is registered as the Camera shadow for the
 * whole class, so every takePicture call here returns the same fixed JPEG. The test grants the
 * camera permission, signs in, opens a new card, passes the camera, crop and edit screens in
 * order, and then reads the stored image back.
 */
package com.quadavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoTest.PictureCamera.class)
public class PhotoTest extends AppTestBase {

    /** The test's camera: it takes a 2000x1500 JPEG picture. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                BufferedImage picture = new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB);
                // The left half (x below 1000) gets one color and the right half another, so the
                // picture is not a single flat color.
                for (int y = 0; y < 1500; y++) for (int x = 0; x < 2000; x++) picture.setRGB(x, y, x < 1000 ? 0x2E7D32 : 0xFF8C00);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(picture, "jpg", out);
                // Only the JPEG callback is invoked, with a null camera argument; the shutter and
                // raw callbacks are ignored.
                jpeg.onPictureTaken(out.toByteArray(), null);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void theFrontSidePhotographedAndCroppedIsStoredAsTheCardsFrontPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn();
        openNewCardOfBrand("City Market");

        click(R.id.front_scan_click_zone);
        waitUntil("camera", () -> currentDestination(tabNav()) == R.id.cameraFragment);
        click(R.id.flCardFrontCamera);
        waitUntil("crop", () -> currentDestination(tabNav()) == R.id.cropFragment);
        click(R.id.llDone);
        waitUntil("edit screen", () -> currentDestination(tabNav()) == R.id.editCardFragment);
        ((android.widget.EditText) view(R.id.et_card_number)).setText("5");
        waitUntil("save enabled", () -> view(R.id.btnSaveCard).isEnabled());
        click(R.id.btnSaveCard);
        // Polls until PHONE has exactly one card and its faceSidePhoto is no longer JSON null;
        // get(0) runs only after the size check has passed.
        waitUntil("photo on the stand-in", () -> server.cards(PHONE).size() == 1
                && !server.cards(PHONE).get(0).get("faceSidePhoto").isJsonNull());
        byte[] jpeg = server.image(server.cards(PHONE).get(0).get("faceSidePhoto").getAsString());
        assertNotNull(jpeg);
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(jpeg));
        // Only the bounds are checked. The picture was 2000x1500, so any positive width up to 1024
        // shows the stored photo was scaled or cropped.
        assertTrue(stored.getWidth() <= 1024 && stored.getWidth() > 0);
    }
}
