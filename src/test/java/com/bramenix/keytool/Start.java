/*
 * Follows the app's own screen-to-screen starts from the launcher intent until none is left, then
 * lets main-thread and worker work settle and renders the last screen to a PNG. nextActivity reads
 * the app's next started intent and ends the chain at the first one that is missing, has no
 * component or belongs to another package. show builds the named activity class and hands it to
 * Host. The adapters must be in range and the base URL set before the launch, since the screens
 * use them from their first start.
 */
package com.bramenix.keytool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bramenix.keytool.util.Network.RetrofitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.KeyboardMouseAdapter;
import standin.SignInServer;

/**
 * The start: runs the app in Robolectric as Android does, with a "Winbox P1", a "T100" and a "Keyboard K1" adapter
 * stand-in in range and the sign-in stand-in on loopback. MyApplication comes first, then the activity that the manifest names MAIN/LAUNCHER; each activity the app then starts is shown in turn, and the screen last shown is saved
 * as target/screen.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    @Test
    public void start() throws Exception {
        KeyboardMouseAdapter.putInRange(new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01"));
        KeyboardMouseAdapter.putInRange(new KeyboardMouseAdapter("T100", "00:11:22:33:44:02"));
        KeyboardMouseAdapter.putInRange(new KeyboardMouseAdapter("Keyboard K1", "00:11:22:33:44:03"));
        SignInServer signIn = new SignInServer();
        System.setProperty(RetrofitManager.BASE_URL_SETTING, signIn.url());
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER activity, found through the package manager as a launcher
        // would find it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = show(launch);
        for (Intent next = nextActivity(app); next != null; next = nextActivity(app)) {
            shown = show(next);
        }
        for (int i = 0; i < 100; i++) { // what worker threads (images, the adapter) hand to the screen
            Host.idle(10);
            // Real sleep gives worker threads time between Host.idle calls; 100 rounds of 10 ms
            // make about one second.
            Thread.sleep(10);
        }
        View screen = shown.getWindow().getDecorView();
        // Sized from the laid-out decor view, so the @Config qualifiers decide the size of the
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + shown.getClass().getSimpleName() + ", saved as " + png.getAbsolutePath());
    }

    private static Intent nextActivity(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null ends the loop in start(): either nothing more was started, or the intent names no
        // class of this app, as a system or implicit intent would.
        return next == null || next.getComponent() == null
                || !next.getComponent().getPackageName().equals(app.getPackageName()) ? null : next;
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // An unchecked cast: the component is taken to name an Activity, and nextActivity's
        // package check has limited it to this app.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Host.show(Robolectric.buildActivity(type, intent));
    }
}
