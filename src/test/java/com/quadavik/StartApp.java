package com.quadavik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app in its host (Robolectric) against the stand-in server,
 * from a fresh install or signed in (-Dstart.state=fresh|signed-in), prints the texts on the
 * screen and saves a picture of the window.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Any other value, or none, starts from a fresh install.
        if ("signed-in".equals(System.getProperty("start.state"))) {
            signIn();
        } else {
            launch();
        }
        idle();
        System.out.println("Screen texts: " + visibleTexts());
        View window = controller.get().getWindow().getDecorView();
        // Needs a laid-out window; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start/screen.png")).getAbsoluteFile();
        // The mkdirs result is ignored; an existing folder is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png);
    }
}
