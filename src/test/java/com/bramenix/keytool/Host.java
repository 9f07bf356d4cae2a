/*
 * Test helpers for Robolectric. reset returns the static state the app keeps between tests to
 * fresh. tap and idle drive the paused main looper clock, and await polls until background work
 * finishes. next and nextOfApp pick up activities the app launched. Call reset before each test,
 * or singletons and storage carry over.
 */
package com.bramenix.keytool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.KeyboardMouseAdapter;

/** Test helpers: a fresh app state for each test, taps as a user makes them, and waits for the app's worker threads. */
public final class Host {
    private Host() {
    }

    /** Clears the singletons that outlive a test in Robolectric's shared class loader, the adapters in range and the storage. */
    public static void reset() throws Exception {
        // Nulling each field makes the next getInstance-style access build a new object; for
        // RetrofitManager, init must then run again before getRetrofit is non-null.
        clear("com.bramenix.keytool.util.DeviceUtil", "deviceUtil");
        clear("com.bramenix.keytool.util.BluetoothUtil.BluetoothClientManager", "bluetoothClientManager");
        clear("com.bramenix.keytool.moudle.HomeFragmentMoudle", "homeFragmentMoudle");
        clear("com.bramenix.keytool.moudle.ApexData", "apexData");
        clear("com.bramenix.keytool.util.Network.ControlNetwork", "controlNetwork");
        clear("com.bramenix.keytool.util.Network.GetApi", "getApi");
        clear("com.bramenix.keytool.util.Network.RetrofitManager", "retrofitManager");
        // Set to 0 so the first isDoubleClick after reset is never treated as a repeat.
        Field lastClick = com.bramenix.keytool.util.UiUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // Empties the default bus's subscriber list, so fragments from earlier tests are no longer
        // registered.
        Field subscribers = org.simple.eventbus.EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(org.simple.eventbus.EventBus.getDefault())).clear();
        // Each adapter reported in range is taken out, so the next test starts with none in range.
        for (KeyboardMouseAdapter adapter : KeyboardMouseAdapter.inRange()) {
            KeyboardMouseAdapter.takeOutOfRange(adapter);
        }
        // Removes the coov_json folder under external storage and everything in it.
        delete(new File(System.getenv("EXTERNAL_STORAGE"), "coov_json"));
    }

    private static void clear(String className, String field) throws Exception {
        // Throws if the class or field no longer exists, so a rename fails the reset instead of
        // leaving state behind; set with a null object works only on static fields.
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void delete(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; a failed delete is
        // ignored.
        file.delete();
    }

    /** Runs what is due on the main thread after the given time. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A tap, a second after the last, so that the double-tap guards let it through. */
    public static void tap(View view) {
        // Advances the clock past UiUtils' 500 ms interval and runs anything that is due, such as
        // a debounced button's re-enable.
        idle(1000);
        view.performClick();
        // Runs what the click posted for right away.
        idle(0);
    }

    /** Runs the main thread until the condition holds, for the app's worker threads, at most 20 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline uses real time, since the worker threads run on the real clock, not the
        // looper's.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs the main thread's queued work, then sleeps 10 ms to give the worker
            // threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle, so work posted in the same pass that made the condition true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, built and shown as Android would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextOfApp();
        // Also fails when nothing was started, and then reports null.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + ", started " + intent);
        }
        return show(Robolectric.buildActivity(expected, intent));
    }

    /** Shows the activity as Android does: created, resumed, visible and with the window's focus. */
    public static <T extends Activity> T show(ActivityController<T> controller) {
        // setup creates, starts, resumes and makes the activity visible; window focus is then
        // granted on top of that.
        return controller.setup().windowFocusChanged(true).get();
    }

    /** The next activity of this app or its libraries that the app started; the system's permission screen is passed over. */
    public static Intent nextOfApp() {
        Intent intent;
        // A null component marks an implicit intent, which is skipped; the loop ends at the first
        // explicit intent or when none remain.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }
}
