/*
 * Tests the presets tab and its list of saved configurations. Game presets come from asset JSON
 * through the LoadGame bridge of a web page. Saved rows live in data.json in external storage,
 * which starts out as the text of the testdata.json asset; rows are saved from the adapter through
 * a name dialog and loaded back through ReadController. Key data is hex for the 150 bytes from 96,
 * and mouse data is hex for the 16 bytes from 230, so the hex helper turns such strings into bytes
 * that can be compared with p1.peek.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramenix.keytool.controller.ReadController;
import com.bramenix.keytool.jsonclass.JsonRootBean;
import com.bramenix.keytool.moudle.HomeFragmentMoudle;
import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.DeviceUtil;
import com.bramenix.keytool.util.LoadGame;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import standin.KeyboardMouseAdapter;

/** Game presets from the assets and saved configurations in external storage, written to the adapter. */
@RunWith(RobolectricTestRunner.class)
public class PresetTest {
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");
    /**
     * The saved list's file, resolved from the EXTERNAL_STORAGE environment variable.
     */
    private final File stored = new File(System.getenv("EXTERNAL_STORAGE"), "coov_json/data.json");
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        KeyboardMouseAdapter.putInRange(p1);
        main = KeyMapTest.openMain();
        Host.tap(main.findViewById(R.id.ll_key_continuous_send));
    }

    /** The system WebView inside a Tencent one, where Robolectric keeps what the page was given. */
    static android.webkit.WebView webkit(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        // Depth-first search: the first WebView found among the children wins, and a view with
        // none gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webkit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static byte[] hex(String text) {
        // Two hex digits make one byte, so "1A0F" gives 0x1A and 0x0F, and an odd last digit is
        // dropped.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private JsonRootBean asset(String path) {
        return new Gson().fromJson(UiUtils.getJson(path, RuntimeEnvironment.getApplication()), JsonRootBean.class);
    }

    private void awaitToast(int text) throws Exception {
        Host.await(() -> main.getString(text).equals(ShadowToast.getTextOfLatestToast()));
        // Reset after each match so that the next wait can't succeed on an old toast.
        ShadowToast.reset();
    }

    @Test
    public void choosingAGamePresetWritesItsValues() throws Exception {
        android.webkit.WebView page = webkit(main.findViewById(R.id.coov_main));
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
        LoadGame file = (LoadGame) shadowOf(page).getJavascriptInterface("file");
        file.setIndex(1);
        Thread bridge = new Thread(file::startOb); // the page calls on the bridge's thread
        bridge.start();
        // The join makes sure the bridge call has returned before the toast is awaited.
        bridge.join();
        awaitToast(R.string.read_ok);
        String keys = asset("www/json/gamedeta.json").getData().get(1).getKeyData();
        // Preset 1's key data covers the 150 bytes from 96 to 245, and its mouse settings give a
        // dpi of 1600.
        assertArrayEquals(hex(keys), p1.peek(96, 150));
        assertEquals(1600, DeviceUtil.getInstance().getmouseParam().getMouse_dpi());

        // a link away from the app's pages is not followed where the bridge is attached
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/"));
        // Returning true keeps the WebView from loading the link, so the page stays on index.html.
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void savesTheAdaptersValuesUnderANameAndLoadsThemBack() throws Exception {
        Host.tap(main.findViewById(R.id.bt_home));
        ListView list = main.findViewById(R.id.home_listview);
        Host.await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        // On first open, the stored file holds the testdata asset's text, compared with line
        // breaks removed.
        assertEquals(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8).replace("\n", ""),
                UiUtils.getJson("www/json/testdata.json", main).replace("\n", ""));

        // an empty name is refused; a name renames row 2 and stores the adapter's values in it
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_KEW_Q, 5));
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_MOUSE_Y_DEAD_MIN, 33));
        Host.tap(list.getChildAt(1).findViewById(R.id.button_save));
        Dialog name = ShadowDialog.getLatestDialog();
        // Submitting with no name shows the empty-name toast and saves nothing.
        Host.tap(name.findViewById(R.id.submit_ok));
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        Host.tap(list.getChildAt(1).findViewById(R.id.button_save));
        ((EditText) name.findViewById(R.id.dataname)).setText("Mine");
        Host.tap(name.findViewById(R.id.submit_ok));
        assertEquals("Mine", ((TextView) list.getChildAt(1).findViewById(R.id.textView_name)).getText().toString());
        Host.await(() -> new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8).contains("Mine"));
        JsonRootBean saved = new Gson().fromJson(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8), JsonRootBean.class);
        // The saved row holds the adapter's 150 key bytes and 16 mouse bytes as hex, while row 0,
        // never saved, has empty key data.
        assertArrayEquals(p1.peek(96, 150), hex(saved.getData().get(1).getKeyData()));
        assertArrayEquals(p1.peek(230, 16), hex(saved.getData().get(1).getMouseData()));
        assertEquals("", saved.getData().get(0).getKeyData());

        // a row never saved loads nothing; the saved one is written back
        p1.receive(DeviceParam.manyCmd(96, new ArrayList<>(java.util.Collections.nCopies(10, 7))));
        // Ten 7s at 96 mark the adapter, so that any write made by a load would show.
        Host.tap(list.getChildAt(0).findViewById(R.id.button_load));
        Host.idle(500);
        // Row 0's empty key data loads nothing, so 96 still holds 7 after the wait.
        assertEquals(7, p1.peek(96, 1)[0]);
        Host.tap(list.getChildAt(1).findViewById(R.id.button_load));
        awaitToast(R.string.read_ok);
        assertArrayEquals(hex(saved.getData().get(1).getKeyData()), p1.peek(96, 150));

        // a read that fails (a row that isn't there) closes its popup
        ReadController read = new ReadController(DeviceUtil.getInstance());
        read.setActivity(main);
        read.setJsonRootBean(saved);
        // Row ids count from 0, so the list's size is one past the last row and this read fails.
        read.setId(saved.getData().size());
        read.startOb();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup shown at the start closes once the read fails.
        Host.await(() -> !popup.isShowing());
    }

    @Test
    public void theSavedListLoadsOnceStorageCanBeWritten() throws Exception {
        Host.tap(main.findViewById(R.id.bt_home));
        ListView list = main.findViewById(R.id.home_listview);
        Host.await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        // the list's start, as on a first run whose storage can't be written yet
        File folder = stored.getParentFile();
        stored.delete();
        folder.delete();
        // With the file and folder deleted, a plain file at the folder's path keeps the folder
        // from being made, as on storage that can't be written yet.
        Files.write(folder.toPath(), new byte[0]); // a file where the folder goes
        list.setAdapter(null);
        HomeFragmentMoudle.getHomeFragmentMoudle(main).startOb();
        Thread.sleep(200);
        Host.idle(0);
        // With the folder blocked, startOb leaves the list without an adapter.
        assertEquals(null, list.getAdapter());
        folder.delete();
        // Granting both storage permissions once the obstacle is gone loads the list and recreates
        // the stored file.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.await(() -> list.getAdapter() != null && list.getChildCount() == 4);
        assertTrue(stored.exists());
    }

    @Test
    public void hexDataIsParsedAndWrittenInBlocksOfTen() throws Exception {
        LoadGame load = new LoadGame();
        load.setDeviceUtil(DeviceUtil.getInstance());
        Map<Integer, Integer> map = new HashMap<>();
        // Each pair of hex digits fills the next address from 96, in either case: "1A" is 26 at
        // 96, "0F" is 15 at 97, and the lone "f" is dropped.
        load.gameDataC("1A0Ff", map, 96);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(26), map.get(96));
        assertEquals(Integer.valueOf(15), map.get(97));
        // StrData reads hex low byte first, so "E803" is 0x03E8, that is 1000; an odd length such
        // as "E80" gives 0.
        assertEquals(1000, load.StrData("E803"));
        assertEquals(0, load.StrData("E80"));
        // The string puts dpi E8030000 = 1000 first, the y multiplier 5802 = 0x0258 = 600 at bytes
        // 10-11, and the y dead zone 0B = 11 at byte 15.
        load.setDataMouse("E8030000020228282C0158026400" + "0A0B", new ArrayList<>());
        assertEquals(1000, DeviceUtil.getInstance().getmouseParam().getMouse_dpi());
        assertEquals(600, DeviceUtil.getInstance().getmouseParam().getY_multiplier());
        assertEquals(11, DeviceUtil.getInstance().getmouseParam().getY_deadmin());

        // 155 values: fifteen blocks of ten from 96, then five at 246
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < 155; i++) {
            values.add(i + 1);
        }
        // 96 + 150 = 246, so the two runs meet, and peek(96, 155) sees 1 to 155 in order.
        load.handle(new int[]{15, 5}, values, new ArrayList<>(), 10);
        byte[] written = p1.peek(96, 155);
        for (int i = 0; i < 155; i++) {
            // Values above 127 read back negative as signed bytes, hence the mask.
            assertEquals(i + 1, written[i] & 0xFF);
        }
        // The stored file still exists after handle.
        assertTrue(stored.exists());
    }
}
