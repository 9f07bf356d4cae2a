/*
 * Drives the main screen through Robolectric against an adapter put in range before each test, and
 * checks both what the screen shows and the bytes the adapter ends up holding. openMain is the
 * shared entry that the other test classes reuse: it connects from device search and returns only
 * once DeviceUtil has finished its first read. Values are therefore preloaded with p1.receive
 * before openMain, and the screen's answers are read back with p1.peek, which returns the
 * adapter's bytes from an address. Slots are switched with getWriteswitchCmd, both in preloads and
 * through the f1 and f2 buttons.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramenix.keytool.bean.IndexInfo;
import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.BluetoothUtil.BluetoothClientManager;
import com.bramenix.keytool.view.activity.MainActivity;

import com.contrarywind.view.WheelView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.inuker.bluetooth.library.BluetoothClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.KeyboardMouseAdapter;

/** The main screen's tabs and selector, and the key map read from and written to the adapter. */
@RunWith(RobolectricTestRunner.class)
public class KeyMapTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * adapter whose memory holds only what that test writes.
     */
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // Put in range after the reset so that the device search in openMain lists it.
        KeyboardMouseAdapter.putInRange(p1);
    }

    /** Connects to the Winbox P1 from device search and waits until the key map has read the adapter. */
    static MainActivity openMain() throws Exception {
        Host.tap(SearchTest.row(SearchTest.search(), "Winbox P1"));
        MainActivity main = Host.next(MainActivity.class);
        // Returning only after this wait lets callers assert the shown keys and sliders at once.
        Host.await(() -> !DeviceUtil.getInstance().isInit());
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndConsoleSelectorFollowTheChoice() throws Exception {
        MainActivity main = openMain();
        ViewPager pages = main.findViewById(R.id.vpPages);
        // Tab labels show the choice by text color, so the assertions compare getCurrentTextColor
        // with the select_tab resource.
        int selected = main.getResources().getColor(R.color.select_tab);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_key_mouse_mapping)).getCurrentTextColor());
        Host.tap(main.findViewById(R.id.ll_send_multiple));
        // ll_send_multiple leads to page 2, where the device row ll_devices is hidden; it is shown
        // again on page 0.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(selected, ((TextView) main.findViewById(R.id.tv_send_multiple)).getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.ll_devices).getVisibility());
        Host.tap(main.findViewById(R.id.ll_key_mouse_mapping));
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_devices).getVisibility());

        Host.tap(main.findViewById(R.id.tv_xbos_one));
        // Choosing tv_xbos_one sets DeviceUtil's type to DEVICE_XBOS_ONE and hides
        // fl_function_key8, and tv_switch brings that button back.
        assertEquals(DeviceUtil.DEVICE_XBOS_ONE, DeviceUtil.getInstance().getType());
        assertEquals(main.getResources().getColor(R.color.select_devices), ((TextView) main.findViewById(R.id.tv_xbos_one)).getCurrentTextColor());
        assertEquals(View.GONE, main.findViewById(R.id.fl_function_key8).getVisibility());
        Host.tap(main.findViewById(R.id.tv_switch));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_function_key8).getVisibility());
    }

    @Test
    public void showsTheAdaptersMapAndWritesWhatTheUserChanges() throws Exception {
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_KEW_W, 1)); // W on cross-key up
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_MOUSE_POWER, 40));
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_KEW_ENTER, 13));
        p1.receive(DeviceParam.getWriteswitchCmd(1)); // the second slot holds mouse power 100 alone
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_MOUSE_POWER, 100));
        // Switching back to slot 0 leaves the first slot current for the connect, so openMain
        // reads W, power 40 and Enter.
        p1.receive(DeviceParam.getWriteswitchCmd(0));
        MainActivity main = openMain();
        String notSet = main.getString(R.string.not_config);
        assertEquals("W", text(main, R.id.tv_cross_key_up_key));
        assertEquals(notSet, text(main, R.id.tv_cross_key_down_key));
        // Mouse power 40 shows as "20" here, and 100 as "50" after the slot switch below, so the
        // label is half the stored value while the slider's progress is the value itself.
        assertEquals("20", text(main, R.id.tv_mouse_sensitivity));

        // the wheel opens at the button's key; complete writes the chosen one, cancel writes nothing
        Host.tap(main.findViewById(R.id.fl_cross_key_down));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView wheel = popup.findViewById(R.id.wheelview);
        // The down button, never set, opens the wheel on its INDEX_NULL entry.
        assertEquals(DeviceParam.INDEX_NULL, index(wheel));
        wheel.setCurrentItem(indexOf(wheel, DeviceParam.INDEX_KEW_SPACE));
        Host.tap(popup.findViewById(R.id.tv_complete));
        // The complete button writes the button's number at the chosen key's address: cross-key
        // down is 2, as cross-key up is 1 in the preload.
        Host.await(() -> p1.peek(DeviceParam.INDEX_KEW_SPACE, 1)[0] == 2);
        Host.await(() -> text(main, R.id.tv_cross_key_down_key).equals("Space"));
        Host.tap(main.findViewById(R.id.fl_cross_key_left));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.wheelview)).setCurrentItem(1);
        Host.tap(popup.findViewById(R.id.tv_cannel));
        // A write that never happens can't be awaited, so the test sleeps and runs Host.idle
        // before checking that INDEX_MOUSE_LEFT still holds 0 and the label is still not_config.
        Thread.sleep(100);
        Host.idle(500);
        assertEquals(0, p1.peek(DeviceParam.INDEX_MOUSE_LEFT, 1)[0]);
        assertEquals(notSet, text(main, R.id.tv_cross_key_left_key));

        // the right stick's mouse toggle
        Host.tap(main.findViewById(R.id.fl_right_rocker_mouse_move));
        // The toggle writes 21 at INDEX_KEW_MOUSE_RIGHT and swaps the icon to switch_on.
        Host.await(() -> p1.peek(DeviceParam.INDEX_KEW_MOUSE_RIGHT, 1)[0] == 21);
        Host.await(() -> icon(main, R.id.iv_right_rocker_mouse_move) == R.mipmap.switch_on);

        // the sensitivity sliders write on release; a value is no key, so Enter stays on the share key (13)
        SeekBar mouse = main.findViewById(R.id.sb_mouse_sensitivity);
        mouse.setProgress(13);
        // The value is sent from the listener's onStopTrackingTouch, so the test calls it by hand
        // after setProgress; here 13 reaches INDEX_MOUSE_POWER and DeviceUtil's mouse power.
        shadowOf(mouse).getOnSeekBarChangeListener().onStopTrackingTouch(mouse);
        Host.await(() -> p1.peek(DeviceParam.INDEX_MOUSE_POWER, 1)[0] == 13);
        Host.await(() -> DeviceUtil.getInstance().getMousePower() == 13);
        Thread.sleep(100);
        Host.idle(0);
        assertEquals("Enter", text(main, R.id.tv_function_key1));
        SeekBar aiming = main.findViewById(R.id.sb_mkickoff_sensitivity);
        aiming.setProgress(300);
        assertEquals("10", text(main, R.id.tv_kickoff_sensitivity));
        shadowOf(aiming).getOnSeekBarChangeListener().onStopTrackingTouch(aiming);
        // 300 is 0x012C, stored low byte first as 0x2C 0x01; the aiming slider writes it at both
        // 238 and 240, while its label reads "10".
        Host.await(() -> java.util.Arrays.equals(p1.peek(238, 4), new byte[]{0x2C, 0x01, 0x2C, 0x01}));

        Host.tap(main.findViewById(R.id.bt_save));
        Host.await(() -> main.getString(R.string.save_config_success).equals(ShadowToast.getTextOfLatestToast()));
        // saves counts the adapter's save commands: one tap of bt_save gives exactly one.
        assertEquals(1, p1.saves());

        // slots: f2 switches to the second one and reads it, keys and sliders; f1 back
        Host.tap(main.findViewById(R.id.f2));
        Host.await(() -> main.getString(R.string.read_ok).equals(ShadowToast.getTextOfLatestToast()));
        // f2 switches the adapter to slot 1 and rereads it: the up key was never set there, and
        // the slider and label take slot 1's power of 100.
        assertEquals(1, p1.slot());
        assertEquals(notSet, text(main, R.id.tv_cross_key_up_key));
        assertEquals(100, mouse.getProgress());
        assertEquals("50", text(main, R.id.tv_mouse_sensitivity));
        FloatingActionButton f2 = main.findViewById(R.id.f2);
        // The chosen slot's button is drawn in the blak color.
        assertEquals(main.getResources().getColor(R.color.blak), f2.getColorNormal());
        Host.tap(main.findViewById(R.id.f1));
        // f1 returns to slot 0, and its W comes back once that slot is reread.
        Host.await(() -> p1.slot() == 0 && text(main, R.id.tv_cross_key_up_key).equals("W"));
    }

    @Test
    public void aLinkDroppedWhileTheMapIsReadEndsTheReadsAndTheConnection() throws Exception {
        openMain();
        assertTrue(DeviceUtil.getInstance().isConnection());
        // init starts the map's reads again, so the link drops while those reads are pending.
        DeviceUtil.getInstance().init(); // the key map's read, as at its start
        // BluetoothClientManager keeps its BluetoothClient in the private mClient field;
        // disconnecting through it drops the link without going through the screen.
        Field client = BluetoothClientManager.class.getDeclaredField("mClient");
        client.setAccessible(true);
        ((BluetoothClient) client.get(BluetoothClientManager.getInstance(RuntimeEnvironment.getApplication()))).disconnect(p1.getAddress());
        Host.idle(0);
        assertFalse(DeviceUtil.getInstance().isConnection());
        // After the drop DeviceUtil reports no connection and getMouseRight reads 0; the pending
        // reads run on DeviceUtil's nested InitThread, which is found by its binary class name,
        // and the wait ends when none is alive.
        assertEquals(0, DeviceUtil.getInstance().getMouseRight());
        // each read left would wait 2 s for an answer that can't come
        Host.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().equals(DeviceUtil.class.getName() + "$InitThread")));
    }

    /**
     * Gives the key index of the IndexInfo at the wheel's current position.
     */
    private static int index(WheelView wheel) {
        return ((IndexInfo) wheel.getAdapter().getItem(wheel.getCurrentItem())).getIndex();
    }

    /**
     * Linear scan for the wheel position that holds a key index; a key absent from the wheel fails
     * the test instead of yielding a position.
     */
    private static int indexOf(WheelView wheel, int index) {
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (((IndexInfo) wheel.getAdapter().getItem(i)).getIndex() == index) {
                return i;
            }
        }
        throw new AssertionError(index + " not on the wheel");
    }

    private static int icon(MainActivity main, int id) {
        // Robolectric records which resource a drawable was built from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keyLookupsAndTheWriteThatMovesAKey() throws Exception {
        // A bare DeviceParam with three keys assigned: 3 on MOUSE_SIDE1 and on KEW_B, 9 on
        // KEW_NUM2.
        DeviceParam param = new DeviceParam();
        param.setIgamepadVirtual(DeviceParam.INDEX_MOUSE_SIDE1, 3);
        param.setIgamepadVirtual(DeviceParam.INDEX_KEW_B, 3);
        param.setIgamepadVirtual(DeviceParam.INDEX_KEW_NUM2, 9);
        // mouse keys count only for a mouse address; all holders of a key are listed in order
        assertEquals(DeviceParam.INDEX_MOUSE_SIDE1, param.getIndexWithVirtualKey(3, DeviceParam.INDEX_MOUSE_LEFT));
        assertEquals(DeviceParam.INDEX_KEW_B, param.getIndexWithVirtualKey(3, DeviceParam.INDEX_KEW_A));
        assertEquals(java.util.Arrays.asList(DeviceParam.INDEX_MOUSE_SIDE1, DeviceParam.INDEX_KEW_B), param.getArrTextIndexWithVirtualKey(3));
        // 9 has a single holder, and the unassigned 30 yields INDEX_NULL.
        assertEquals(DeviceParam.INDEX_KEW_NUM2, param.getIndexWithVirtualKey(9));
        assertEquals(DeviceParam.INDEX_NULL, param.getIndexWithVirtualKey(30));

        // through the app: mapping L1 (9) to A takes it from Num 2
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_KEW_NUM2, 9));
        MainActivity main = openMain();
        assertEquals(main.getString(R.string.key_num2), text(main, R.id.tv_key_l1));
        // Writing 9 to A through DeviceUtil moves L1 instead of adding a second holder: the label
        // turns to A, and only INDEX_KEW_A is then listed for 9.
        DeviceUtil.getInstance().writeDeviceParam(DeviceParam.INDEX_KEW_A, 9);
        Host.await(() -> text(main, R.id.tv_key_l1).equals("A"));
        assertEquals(9, p1.peek(DeviceParam.INDEX_KEW_A, 1)[0]);
        assertEquals(java.util.Arrays.asList(DeviceParam.INDEX_KEW_A), DeviceUtil.getInstance().getArrTextIndexWithVirtualKey(9));
    }

    @Test
    public void commandEncodingsReachTheAddressesTheyName() {
        // a write of two bytes below 0x1000, of many above it, and the reads of both
        assertArrayEquals(new byte[]{0x22, (byte) 0xC2, 0x0E, 0, 40, 40}, DeviceParam.getWriteCmd(DeviceParam.INDEX_MOUSE_POWER, 40));
        java.util.ArrayList<Integer> combo = new java.util.ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            combo.add(i);
        }
        // Fourteen values, 1 to 14, at COMBINATION10, which lies above 0x1000; only the four-byte
        // header of the command is compared.
        byte[] far = DeviceParam.manyCmd(DeviceParam.COMBINATION10, combo);
        assertArrayEquals(new byte[]{0x22, 0x6E, 0x7F, 0x03}, java.util.Arrays.copyOf(far, 4));
        p1.receive(far);
        byte[] read = DeviceParam.getReadCmd(DeviceParam.COMBINATION10, 14);
        // For the same address, a read and a write differ only in their first byte, 0x21 against
        // 0x22.
        assertArrayEquals(new byte[]{0x21, 0x6E, 0x7F, 0x03}, read);
        byte[] answer = p1.receive(read);
        // An answer is the read's values after two leading bytes: 14 values give 16 bytes, with
        // the last value, 14, at index 15, and 16 values give 18.
        assertEquals(16, answer.length);
        assertEquals(14, answer[15]);
        assertArrayEquals(new byte[]{0x21, 0x00, 0x06, 0x00}, DeviceParam.getReadCmd(96, 16));
        assertEquals(18, p1.receive(DeviceParam.getReadCmd(96, 16)).length);
        // The switch is answered with 0x13 and the slot number, and that slot becomes the
        // adapter's current one.
        assertArrayEquals(new byte[]{0x13, 2}, p1.receive(DeviceParam.getWriteswitchCmd(2)));
        assertEquals(2, p1.slot());
    }
}
