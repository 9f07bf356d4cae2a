/*
 * Tests the web pages that edit continuous fire and macros, and the WriteGame bridge that those
 * pages call. A page fills WriteGame with values (jsDataArr, setTextdata, setBlueDataIndex and the
 * like), chooses a write with setTag and starts it with onStart. Each write ends with a read_ok
 * toast, which the write helper awaits before the next write starts. The adapter's two slots are
 * preloaded with different macro data, so the tests can tell which slot a page lists.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.WriteGame;
import com.bramenix.keytool.view.activity.ExplaneActivity;
import com.bramenix.keytool.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.KeyboardMouseAdapter;

/** The continuous-fire and macro pages of a Winbox, the T100 page, and the writes of WriteGame's tags. */
@RunWith(RobolectricTestRunner.class)
public class MacroTest {
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");
    private final KeyboardMouseAdapter t100 = new KeyboardMouseAdapter("T100", "00:11:22:33:44:02");

    @Before
    public void setUp() throws Exception {
        Host.reset();
        KeyboardMouseAdapter.putInRange(p1);
        KeyboardMouseAdapter.putInRange(t100);
    }

    /** Runs one write as a page does: the values, the tag, then onStart; waits for its read_ok. */
    private static void write(Activity shown, WriteGame file, int tag) throws Exception {
        file.setTag(tag);
        file.onStart();
        Host.await(() -> shown.getString(R.string.read_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Resets the toasts after the match so that the next write's wait can't be satisfied by
        // this one's toast.
        ShadowToast.reset();
    }

    private static int combination(int slot) {
        // Macro slots lie MAX_LEN apart from COMBINATION1, so slot 10 starts at COMBINATION1 + 9 *
        // MAX_LEN.
        return DeviceParam.COMBINATION1 + (slot - 1) * DeviceParam.MAX_LEN;
    }

    @Test
    public void theWinboxPagesShowTheAdaptersDataAndWriteEachTag() throws Exception {
        p1.receive(DeviceParam.manyCmd(DeviceParam.INDEX_CONTINUOUS_FIRE, new ArrayList<>(Arrays.asList(4, 9, 0, 0))));
        p1.receive(DeviceParam.manyCmd(combination(10), new ArrayList<>(Arrays.asList(1, 2, 3))));
        p1.receive(DeviceParam.getWriteswitchCmd(1));
        p1.receive(DeviceParam.manyCmd(combination(10), new ArrayList<>(Arrays.asList(4, 5, 6))));
        // Slot 1 holds 4, 5, 6 in combination 10 and no continuous-fire data, while slot 0 holds
        // both; slot 0 is left current for the connect.
        p1.receive(DeviceParam.getWriteswitchCmd(0));
        MainActivity main = KeyMapTest.openMain();
        Host.tap(main.findViewById(R.id.ll_auto_hang_up));
        android.webkit.WebView senior = PresetTest.webkit(main.findViewById(R.id.senior));
        android.webkit.WebView macro = PresetTest.webkit(main.findViewById(R.id.macro));
        assertEquals("file:///android_asset/www/senior.html", shadowOf(senior).getLastLoadedUrl());
        assertEquals("file:///android_asset/www/macro.html", shadowOf(macro).getLastLoadedUrl());
        Host.tap(main.findViewById(R.id.bt_marco));
        assertEquals(View.VISIBLE, main.findViewById(R.id.macro).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.senior).getVisibility());

        WriteGame file = (WriteGame) shadowOf(senior).getJavascriptInterface("file");
        // getStrData gives each byte as two hex digits, so 4, 9, 0, 0 reads "04090000".
        assertEquals("04090000", file.getStrData());
        // getArrSubStr counts from 0, so 9 names combination 10, given as 14 bytes in 28 hex
        // digits.
        assertEquals("0102030000000000000000000000", file.getArrSubStr(9));
        assertEquals(36, file.getComid().length());
        // the key map's f2 re-reads: the pages list the second slot's data alone
        Host.tap(main.findViewById(R.id.f2));
        Host.await(() -> main.getString(R.string.read_ok).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        assertEquals("0405060000000000000000000000", file.getArrSubStr(9));
        assertEquals("00000000", file.getStrData());

        file.jsDataArr("7");
        file.jsDataArr("30");
        // Tag 2 writes the jsDataArr values from address 248, here 7 and then 30.
        write(main, file, 2);
        Host.await(() -> Arrays.equals(p1.peek(248, 2), new byte[]{7, 30}));

        for (int i = 1; i <= 12; i++) {
            file.jsDataArr(String.valueOf(i));
        }
        file.setBlueDataIndex("3");
        write(main, file, 3);
        // Twelve values land at combination(3) with 12 last, so the list held only these twelve
        // and no longer the earlier 7 and 30.
        assertEquals(12, p1.peek(combination(3), 12)[11]);

        file.setTextdata("5,6");
        file.setBlueDataIndex("9"); // a macro's number counts from 0
        write(main, file, 7);
        // The second value of "5,6" sits one past the start of combination 10.
        assertEquals(6, p1.peek(combination(10) + 1, 1)[0]);

        file.setTextdata("8,9");
        file.setBlueDataIndex("300");
        file.setPressTime("40");
        file.setPressAddr("310");
        file.setReleaseAddr("311");
        write(main, file, 9);
        // Tag 9 writes the text data at the data index, 300, and the press time, 40, at both the
        // press address 310 and the release address 311.
        Host.await(() -> Arrays.equals(p1.peek(300, 2), new byte[]{8, 9}) && Arrays.equals(p1.peek(310, 2), new byte[]{40, 40}));

        write(main, file, 10);
        // Tag 10 sends exactly one save.
        Host.await(() -> p1.saves() == 1);
    }

    @Test
    public void theT100PageShowsItsNameAndWrites() throws Exception {
        Host.tap(SearchTest.row(SearchTest.search(), "T100"));
        // A T100 opens ExplaneActivity, whose page is dist/index.html, rather than the main
        // screen.
        ExplaneActivity page = Host.next(ExplaneActivity.class);
        android.webkit.WebView view = PresetTest.webkit(page.findViewById(R.id.pickdemo));
        Host.await(() -> "file:///android_asset/dist/index.html".equals(shadowOf(view).getLastLoadedUrl()));
        WriteGame file = (WriteGame) shadowOf(view).getJavascriptInterface("file");
        assertEquals("T100", file.getName());
        file.jsDataArr("66");
        file.setAddres("120");
        // Tag 5 writes the jsDataArr value at the address given to setAddres, here 66 at 120.
        write(page, file, 5);
        Host.await(() -> t100.peek(120, 1)[0] == 66);
    }

    @Test
    public void valuesGoInPacketsOfTenToTheAddressEachTagNames() throws Exception {
        MainActivity main = KeyMapTest.openMain();
        WriteGame game = new WriteGame();
        // A bare WriteGame needs only DeviceUtil for wrbluetouch.
        game.setDeviceUtil(com.bramenix.keytool.util.DeviceUtil.getInstance());
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            values.add(i);
        }
        game.wrbluetouch(1000, values);
        // The 25 values go out in packets of ten, ten and five from 1000; byte 1025 still being 0
        // shows that nothing was written past them.
        byte[] written = p1.peek(1000, 26);
        for (int i = 0; i < 25; i++) {
            assertEquals(i + 1, written[i]);
        }
        assertEquals(0, written[25]);

        // Activity and context are set before the tagged writes, whose read_ok toasts the helper
        // waits for.
        game.setActivity(main);
        game.setContext(main);
        for (String v : new String[]{"1", "1"}) {
            game.jsDataArr(v);
        }
        game.setBlueDataIndex("1");
        // Tag 4 with index "1" writes at COMBINATION1 + 1, tag 6 with "0" at COMBINATION1, and tag
        // 8 with "2000" at the plain address 2000.
        write(main, game, 4);
        assertEquals(1, p1.peek(DeviceParam.COMBINATION1 + 1, 1)[0]);
        game.setTextdata("3");
        game.setBlueDataIndex("0");
        write(main, game, 6);
        assertEquals(3, p1.peek(DeviceParam.COMBINATION1, 1)[0]);
        game.setTextdata("4");
        game.setBlueDataIndex("2000");
        write(main, game, 8);
        assertEquals(4, p1.peek(2000, 1)[0]);

        // a value that is no number writes nothing and says so
        game.setTextdata("5");
        game.setBlueDataIndex("two");
        // The tag and onStart are called by hand, because the write helper would wait for a
        // read_ok that never comes here.
        game.setTag(8);
        game.onStart();
        Host.await(() -> main.getString(R.string.not_read).equals(ShadowToast.getTextOfLatestToast()));
    }
}
