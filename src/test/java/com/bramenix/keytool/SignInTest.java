/*
 * Tests the registration dialog (SingInDilog) that is showing once MainActivity has opened, with
 * the app's requests sent to a SignInServer started for each test. Server answers arrive after a
 * round trip, so each step waits for its toast through awaitToast. The first test walks a
 * registration from the e-mail code to success, and the second reuses a registered address and
 * name. The third calls SaveData and ReadBlueTouchData directly. setUp writes a key value to the
 * Winbox before the main screen opens, and that value is what the last test reads back.
 */
package com.bramenix.keytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.bramenix.keytool.util.DeviceParam;
import com.bramenix.keytool.util.Network.RetrofitManager;
import com.bramenix.keytool.util.Network.SaveData;
import com.bramenix.keytool.util.ReadBlueTouchData;
import com.bramenix.keytool.util.UiUtils;
import com.bramenix.keytool.view.activity.MainActivity;
import com.bramenix.keytool.view.assembly.SingInDilog;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.KeyboardMouseAdapter;
import standin.SignInServer;

/** Registration against the sign-in stand-in, and the bridge calls that no screen reaches. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final KeyboardMouseAdapter p1 = new KeyboardMouseAdapter("Winbox P1", "00:11:22:33:44:01");
    private SignInServer server;
    private MainActivity main;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        server = new SignInServer();
        // Set before the main screen opens, so the app's requests go to this test's SignInServer.
        System.setProperty(RetrofitManager.BASE_URL_SETTING, server.url());
        KeyboardMouseAdapter.putInRange(p1);
        // Sets key W to 1 on the adapter, as the app's own write command would; the last test
        // reads it back as {"50":"1"}.
        p1.receive(DeviceParam.getWriteCmd(DeviceParam.INDEX_KEW_W, 1));
        main = KeyMapTest.openMain();
        // The dialog that opening MainActivity left showing; every type() and tap below goes
        // through it.
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so it is stopped here even when a test fails.
        server.stop();
    }

    /**
     * Setting the text fires the field's change handling, which is how the name and password
     * checks below run.
     */
    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void awaitToast(String text) throws Exception {
        // Polls because the server's answer reaches the screen later than the tap or the typing.
        Host.await(() -> ShadowToast.showedToast(text));
        // Clearing the record means that the next wait for the same text only passes on a new
        // toast, as with the refused-address toast shown twice in the second test.
        ShadowToast.reset();
    }

    @Test
    public void registersWithTheCodeSentAndClosesTheDialog() throws Exception {
        assertTrue(dialog instanceof SingInDilog);
        assertTrue(dialog.isShowing());
        type(R.id.edmail, "neo@example.com");
        Host.tap(dialog.findViewById(R.id.btifcode));
        awaitToast("已发送验证码到邮箱");
        // The code the server mailed to this address, read from the server instead of from an
        // inbox.
        String code = server.codeSentTo("neo@example.com");
        type(R.id.edianame, "neo");
        awaitToast("可以使用");
        type(R.id.edpassword, "secret");
        type(R.id.edrepeatpassword, "secreT");
        // The match check answers as the text changes, so no wait is needed; "secreT" differs from
        // "secret" only by case.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(R.id.edrepeatpassword, "secret");
        assertEquals("密码一致", ShadowToast.getTextOfLatestToast());

        // Any code but the one sent: 000000, or 111111 if 000000 happens to be the one sent.
        type(R.id.edvscode, code.equals("000000") ? "111111" : "000000");
        Host.tap(dialog.findViewById(R.id.btregister));
        // A wrong code answers 注册不成功 (registration failed) and leaves the dialog open.
        awaitToast("注册不成功");
        assertTrue(dialog.isShowing());

        type(R.id.edvscode, code);
        Host.tap(dialog.findViewById(R.id.btregister));
        awaitToast("注册成功");
        assertTrue(server.registered("neo@example.com", "neo"));
        assertFalse(dialog.isShowing());
        // Success closes the dialog and clears its fields.
        assertEquals("", ((EditText) dialog.findViewById(R.id.edmail)).getText().toString());
        assertEquals("", ((EditText) dialog.findViewById(R.id.edvscode)).getText().toString());
    }

    @Test
    public void takenAddressesAndNamesAreRefusedAndPasswordsMustMatch() throws Exception {
        type(R.id.edmail, "neo@example.com");
        Host.tap(dialog.findViewById(R.id.btifcode));
        awaitToast("已发送验证码到邮箱");
        type(R.id.edianame, "neo");
        awaitToast("可以使用");
        type(R.id.edpassword, "pw");
        type(R.id.edvscode, server.codeSentTo("neo@example.com"));
        Host.tap(dialog.findViewById(R.id.btregister));
        awaitToast("注册成功");

        // the same e-mail and name again, after answers of success
        dialog.show();
        type(R.id.edmail, "neo@example.com");
        Host.tap(dialog.findViewById(R.id.btifcode));
        // The address registered above now answers 邮箱无法使用 (address can't be used), and the same
        // name answers 无法使用.
        awaitToast("邮箱无法使用");
        type(R.id.edianame, "neo");
        awaitToast("无法使用");
        // A malformed address gets the same refusal, and the reset in awaitToast makes this wait
        // for a new toast.
        type(R.id.edmail, "not an address");
        Host.tap(dialog.findViewById(R.id.btifcode));
        awaitToast("邮箱无法使用");

        assertTrue(UiUtils.eqpassword("a1", "a1"));
        assertFalse(UiUtils.eqpassword("a1", "A1"));
        // Two nulls never count as matching passwords.
        assertFalse(UiUtils.eqpassword(null, null));
    }

    @Test
    public void bridgeCallsThatNoScreenReachesWork() throws Exception {
        WebView page = new WebView(main);
        SaveData save = new SaveData(main);
        save.setWebView(page);
        save.webViewSave("mail", "neo@example.com");
        // webViewSave stores the pair in the "myshare" preferences, opened here with mode 0
        // (private).
        assertEquals("neo@example.com", main.getSharedPreferences("myshare", 0).getString("mail", null));
        save.setIftag("1");
        save.setIfmail("neo@example.com");
        save.sign();
        // The platform WebView inside the page, whose shadow records the last URL loaded into it.
        android.webkit.WebView inner = PresetTest.webkit(page);
        // A well-formed address ends in a call of vue.ifandroid(200) in the page and a malformed
        // one in 400; both are loaded later, hence the waits.
        Host.await(() -> "javascript:vue.ifandroid(200)".equals(shadowOf(inner).getLastLoadedUrl()));
        save.setIfmail("not an address");
        save.sign();
        Host.await(() -> "javascript:vue.ifandroid(400)".equals(shadowOf(inner).getLastLoadedUrl()));

        // a second run logs what it read, as the first
        for (int run = 1; run <= 2; run++) {
            new ReadBlueTouchData().startOb();
            final int logged = run;
            // Waiting for exactly run log entries shows that each read logs once.
            Host.await(() -> ShadowLog.getLogsForTag("---Jsonstr---").size() == logged);
            // W (address 146, position 50) holds cross-key up (1); the right stick and the rest are 0
            assertEquals("{\"50\":\"1\"}", ShadowLog.getLogsForTag("---Jsonstr---").get(run - 1).msg);
            // Still 150 after the second run rather than 300, so a read replaces the array instead
            // of adding to it.
            assertEquals(150, com.bramenix.keytool.util.DeviceUtil.getInstance().getDeviceParam().getReadArr().size());
        }
    }
}
