/*
 * Exercises the mouse settings on page 2 of the main screen, against an adapter preloaded with
 * sixteen mouse bytes from 230. Changes arrive by three paths: the +/- buttons, number dialogs
 * opened from an icon, and sliders written on release. Each change is checked both in the
 * adapter's memory and in the page's label. The last test turns off the adapter's notifications so
 * that writes get no answer, and checks that failed writes change nothing.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.BluetoothUtil.BluetoothClientManager;
import com.bramenix.keytool.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.KeyboardMouseAdapter;

/** The mouse settings page reads the adapter's 230-245 and writes each change. */
@RunWith(RobolectricTestRunner.class)
public class MouseTest {
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        KeyboardMouseAdapter.putInRange(p1);
        // As the tests read this layout: dpi in four bytes at 230, x filter at 234, y filter at
        // 235, x power 50 at 236, y power 60 at 237, x multiplier at 238-239, y multiplier at
        // 240-241 and y dead zone 30 at 245.
        ArrayList<Integer> mouse = new ArrayList<>(Arrays.asList(0x01, 0x09, 0, 0, 3, 4, 50, 60, 0x2C, 0x01, 0x05, 0x01, 100, 0, 20, 30));
        p1.receive(DeviceParam.manyCmd(DeviceParam.INDEX_MOUSE_DPI, mouse));
        main = KeyMapTest.openMain();
        // Page 2 holds the mouse settings.
        Host.tap(main.findViewById(R.id.ll_send_multiple));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private byte[] memory(int address, int length) {
        return p1.peek(address, length);
    }

    /** Types the value in the setting's number dialog and submits it. */
    private Dialog dialog(int icon, String value) {
        Host.tap(main.findViewById(icon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(value);
        // Leaves the tap on submit_mouse or cancel_mouse to the caller.
        return dialog;
    }

    @Test
    public void showsWritesAndSavesTheMouseSettings() throws Exception {
        // multi-byte values are little-endian: 0x0901 = 2305, 0x012C = 300, 0x0105 = 261
        assertEquals("2305", text(R.id.mouse_dpi_text));
        assertEquals("3", text(R.id.mouse_x_filter_text));
        assertEquals("60", text(R.id.mouse_y_power_text));
        assertEquals("300", text(R.id.mouse_x_multiploer_text));
        assertEquals("261", text(R.id.mouse_y_multiploer_text));
        assertEquals("30", text(R.id.mouse_y_deadmin_text));

        Host.tap(main.findViewById(R.id.mouse_dpi_add));
        // mouse_dpi_add steps by 100: 2305 becomes 2405, written as 0x65 0x09.
        assertEquals("2405", text(R.id.mouse_dpi_text));
        Host.await(() -> Arrays.equals(memory(230, 4), new byte[]{0x65, 0x09, 0, 0}));

        // a dialog's write shows, as a slider's does
        Host.tap(dialog(R.id.img_x_multiploer, "2222").findViewById(R.id.submit_mouse));
        // 2222 is 0x08AE, written at 238 with the low byte first.
        Host.await(() -> Arrays.equals(memory(238, 2), new byte[]{(byte) 0xAE, 0x08}));
        Host.await(() -> text(R.id.mouse_x_multiploer_text).equals("2222"));

        SeekBar yMultiplier = main.findViewById(R.id.mouse_y_multiploer_change);
        yMultiplier.setProgress(200);
        shadowOf(yMultiplier).getOnSeekBarChangeListener().onStopTrackingTouch(yMultiplier);
        Host.await(() -> Arrays.equals(memory(240, 2), new byte[]{(byte) 200, 0}));
        Host.await(() -> text(R.id.mouse_y_multiploer_text).equals("200"));

        Dialog filter = dialog(R.id.img_y_filter, "25");
        assertEquals(main.getString(R.string.T_YFILTER), ((TextView) filter.findViewById(R.id.content_data)).getText().toString());
        // Typing 25 leaves "10" in the y filter's field, and 10 is what reaches 235.
        assertEquals("10", ((EditText) filter.findViewById(R.id.editText)).getText().toString());
        Host.tap(filter.findViewById(R.id.submit_mouse));
        Host.await(() -> memory(235, 1)[0] == 10);
        Host.await(() -> text(R.id.mouse_y_filter_text).equals("10"));

        Host.tap(main.findViewById(R.id.mouse_save));
        Host.await(() -> main.getString(R.string.save_config_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, p1.saves());
    }

    @Test
    public void dpiStaysWithinItsRangeAndEmptyOrCancelledInputWritesNothing() throws Exception {
        Host.tap(dialog(R.id.img_dpi, "11950").findViewById(R.id.submit_mouse));
        Host.await(() -> text(R.id.mouse_dpi_text).equals("11950"));
        Host.tap(main.findViewById(R.id.mouse_dpi_add));
        // 11950 + 100 stops at 12000, written as 0xE0 0x2E.
        assertEquals("12000", text(R.id.mouse_dpi_text));
        Host.await(() -> Arrays.equals(memory(230, 4), new byte[]{(byte) 0xE0, 0x2E, 0, 0}));

        Host.tap(dialog(R.id.img_dpi, "50").findViewById(R.id.submit_mouse));
        Host.await(() -> text(R.id.mouse_dpi_text).equals("50"));
        Host.tap(main.findViewById(R.id.mouse_dpi_reduce));
        // 50 - 100 stops at 0, so dpi stays within 0 to 12000.
        assertEquals("0", text(R.id.mouse_dpi_text));
        Host.await(() -> Arrays.equals(memory(230, 4), new byte[4]));

        byte[] before = memory(230, 16);
        Host.tap(dialog(R.id.img_x_power, "").findViewById(R.id.submit_mouse));
        // An empty value is refused with a toast, and nothing is written.
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        Host.tap(dialog(R.id.img_x_power, "120").findViewById(R.id.cancel_mouse));
        // Waits out any late write before comparing all sixteen bytes with the copy taken first.
        Host.idle(500);
        Thread.sleep(100);
        assertArrayEquals(before, memory(230, 16));
    }

    @Test
    public void writesTheAdapterLeavesUnansweredAreReportedAndChangeNothing() throws Exception {
        // With notifications off, no answer reaches the app, so each write in this test fails.
        BluetoothClientManager.getInstance(main).unnotify(KeyboardMouseAdapter.SERVICE, KeyboardMouseAdapter.CHARACTER);
        String failed = main.getString(R.string.write_param_fail);
        SeekBar xPower = main.findViewById(R.id.mouse_x_power_change);
        xPower.setProgress(77);
        shadowOf(xPower).getOnSeekBarChangeListener().onStopTrackingTouch(xPower);
        Host.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed write leaves DeviceUtil's x power at the preloaded 50.
        assertEquals(50, DeviceUtil.getInstance().getmouseParam().getX_power());

        // the save's wait popup closes with the failure
        ShadowToast.reset();
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        Host.tap(main.findViewById(R.id.mouse_save));
        Host.await(() -> WindowManagerGlobal.getInstance().getViewRootNames().length == windows + 2); // the key map's and this page's
        Host.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Both popups close once the save fails, which brings the count back to what it was before
        // the tap.
        assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
    }
}
