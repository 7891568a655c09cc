/*
 * Robolectric run that boots the app against a local StandInServer and a StandInBand, builds
 * WelcomeActivity through its whole lifecycle, renders its decor view into a PNG and prints every
 * visible text. The server and band must be set up before the activity is built, because startup
 * reads the server address and may scan for the band.
 */
package com.mitario.walkfit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.net.NetConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import walkfit.standin.StandInBand;
import walkfit.standin.StandInServer;

/**
 * The program's start, as Android would do it: with the stand-in server and band running, the app
 * is created and WelcomeActivity launched; the screen is saved to target/start-screen.png and its
 * visible texts are printed. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Both the system property and NetConfig.URL_ROOT are set before the activity exists, so
        // requests made during startup go to the local server.
        System.setProperty("walkfit.url.root", server.urlRoot());
        NetConfig.URL_ROOT = server.urlRoot();
        new StandInBand("C0:11:22:33:44:55", "W1").install();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View root = welcome.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup() has laid it out; a width or height
        // of 0 would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        // Texts are printed after the PNG is written, so the file exists even if printing fails.
        printTexts(root);
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view cuts off its whole subtree, so texts inside invisible containers
        // are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews with empty text are skipped to keep the output to what a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
