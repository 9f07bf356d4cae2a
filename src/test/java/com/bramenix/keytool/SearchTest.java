/*
 * Drives the device search screen in Robolectric against three KeyboardMouseAdapter objects that
 * setUp puts in range. search() opens the screen, answers its permission request through
 * PermissionActivity by granting everything, then lets time pass so Bluetooth comes on and the
 * search runs. row() then picks a listed device by its name. The tests check which names are
 * listed, where a tap leads for each name, what a failed connection does, and the empty-list info
 * with its double back press. Whether an adapter leaves range before or after search() decides
 * whether it is missing from the list or listed but fails on connect.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bramenix.keytool.view.activity.ExplaneActivity;
import com.bramenix.keytool.view.activity.MainActivity;
import com.bramenix.keytool.view.activity.SearchDeviceActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.KeyboardMouseAdapter;

/** Device search, the name filter, the routing by name and a failed connection. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");
    private final KeyboardMouseAdapter t100 = new KeyboardMouseAdapter("T100", "00:11:22:33:44:02");
    /**
     * Not a Winbox P1 or T100 name, so the search screen leaves it out: three adapters in range
     * give two rows.
     */
    private final KeyboardMouseAdapter other = new KeyboardMouseAdapter("Keyboard K1", "00:11:22:33:44:03");

    @Before
    public void setUp() throws Exception {
        Host.reset();
        KeyboardMouseAdapter.putInRange(p1);
        KeyboardMouseAdapter.putInRange(t100);
        KeyboardMouseAdapter.putInRange(other);
    }

    /** Opens device search, grants what it asks for as a user would and waits out the search. */
    static SearchDeviceActivity search() {
        SearchDeviceActivity search = Host.show(Robolectric.buildActivity(SearchDeviceActivity.class));
        // The screen's first start is the permission library's PermissionActivity, which the test
        // builds itself from that intent so the request can be answered here.
        Intent request = Host.nextOfApp();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dialog).getLastRequestedPermission();
        // Granted in the shadow application before the result is delivered, so permission checks
        // made while handling the result already see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Every asked permission is answered PERMISSION_GRANTED, as when the user accepts all of
        // them.
        dialog.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Host.idle(500);
        // Only after the half second has run does the screen show Bluetooth enabled and the
        // searching toast.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.searching), ShadowToast.getTextOfLatestToast());
        // Lets 5000 ms pass so the search has reported its devices before any test reads the rows.
        Host.idle(5000);
        return search;
    }

    static View row(SearchDeviceActivity search, String name) {
        RecyclerView list = search.findViewById(R.id.rv_devices);
        // Only rows the RecyclerView has laid out as children are searched, which covers the two
        // rows these tests list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Failing here instead of returning null names the missing device in the test report.
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void listsOnlyTheAdaptersAndOpensTheMainScreenForAWinbox() {
        SearchDeviceActivity search = search();
        RecyclerView list = search.findViewById(R.id.rv_devices);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tv_info).getVisibility());
        // Three adapters are in range but only Winbox P1 and T100 are listed; Keyboard K1 is
        // filtered out by its name.
        assertEquals(2, list.getChildCount());
        assertEquals("00:11:22:33:44:01", ((TextView) row(search, "Winbox P1").findViewById(R.id.tv_address)).getText().toString());
        Host.tap(row(search, "Winbox P1"));
        Host.idle(100);
        // A Winbox opens MainActivity, and the search screen finishes itself.
        assertTrue(search.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextOfApp().getComponent().getClassName());
    }

    @Test
    public void aT100OpensItsOwnPage() {
        SearchDeviceActivity search = search();
        Host.tap(row(search, "T100"));
        Host.idle(100);
        Intent page = Host.nextOfApp();
        assertEquals(ExplaneActivity.class.getName(), page.getComponent().getClassName());
        // The tapped device's name travels to ExplaneActivity as the "name" extra.
        assertEquals("T100", page.getStringExtra("name"));
    }

    @Test
    public void aFailedConnectionToastsAndStays() {
        SearchDeviceActivity search = search();
        // Taken out of range only after the search, so its row is still listed but the connection
        // to it fails.
        KeyboardMouseAdapter.takeOutOfRange(p1);
        Host.tap(row(search, "Winbox P1"));
        Host.idle(100);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        // No activity was started, so the user stays on the search screen for another try.
        assertEquals(null, Host.nextOfApp());
    }

    @Test
    @Config(instrumentedPackages = "com.bramenix.keytool.view.activity") // its System.currentTimeMillis on the host's clock
    public void noAdapterShowsTheInfoAndBackTwiceWithinFiveSecondsExits() {
        // With both names out of range before the search only Keyboard K1 is found, and since it
        // is never listed the info text replaces the list.
        KeyboardMouseAdapter.takeOutOfRange(p1);
        KeyboardMouseAdapter.takeOutOfRange(t100);
        SearchDeviceActivity search = search();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_devices).getVisibility());

        // The first back press only arms the exit.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(search.isFinishing());
        // 6000 ms is past the five-second window, so the next press counts as a new first press.
        Host.idle(6000);
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(search.isFinishing());
        // 3000 ms after the last press is within five seconds, so this press finishes the screen.
        Host.idle(3000);
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(search.isFinishing());
    }
}
