/*
 * Robolectric tests of the category screen against a local PushPanel HTTP server. The screen loads
 * the category list, fills the multi-select preference and sends the chosen ids for the device's
 * Google account. setUp adds that account and points Api_web at the panel through the
 * push.panel.url property, and tearDown clears it so later tests use the configured base again.
 * Requests run on real threads, so every check waits through await while moving the main looper.
 */
package ixnoza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.h6ah4i.android.compat.preference.MultiSelectListPreferenceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import panel.PushPanel;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    static final String EMAIL = "someone@example.com";
    PushPanel panel;
    Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(app)).addAccount(new Account(EMAIL, "com.google"));
        panel = new PushPanel(0);
        // This is set before any screen starts; Api_web reads the property on each request.
        System.setProperty("push.panel.url", panel.url());
    }

    @After
    public void tearDown() {
        panel.stop();
        System.clearProperty("push.panel.url");
    }

    /** Waits for the panel's answer; the looper's clock moves too, so pending frames let it in. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // It tries up to 1500 rounds of 20 ms, about 30 seconds, before the final assert fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Running delayed tasks as well as ready ones lets an answer that is posted behind
            // them be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    PreferenceActivity screen;

    MultiSelectListPreferenceCompat start() throws InterruptedException {
        screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        MultiSelectListPreferenceCompat cat = (MultiSelectListPreferenceCompat) screen.findPreference("cat");
        // The screen is ready once the entries have arrived and the progress dialog is gone. start
        // also stores the activity in screen for choose and alertTitle to use.
        await(() -> cat.getEntries() != null && !screen.mProgressDialog.isShowing());
        return cat;
    }

    /** Ticks these entries in the selector and presses OK, as the user does. */
    void choose(MultiSelectListPreferenceCompat cat, int... entries) {
        // Clicking the preference's row at its order opens its selector dialog, as a tap on the
        // list would.
        screen.getPreferenceScreen().onItemClick(null, null, cat.getOrder(), 0);
        AlertDialog selector = (AlertDialog) cat.getDialog();
        for (int entry : entries) {
            // clickOnItem toggles an entry by its index in the entries list, not by its id.
            shadowOf(selector).clickOnItem(entry);
        }
        selector.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String alertTitle() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // It returns null while no alert is showing, so await keeps polling.
        return alert.isShowing() ? shadowOf(alert).getTitle().toString() : null;
    }

    @Test
    public void firstStartSelectsAndSendsAllCategories() throws Exception {
        MultiSelectListPreferenceCompat cat = start();
        // On a first start with no is_cat_init flag, every id is selected and "1,2,3,4" is sent,
        // then the flag is set.
        assertArrayEquals(new CharSequence[]{"News", "Sport", "Music", "Books"}, cat.getEntries());
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4")), cat.getValues());
        await(() -> "Success".equals(alertTitle()));
        assertEquals("1,2,3,4", panel.choice(EMAIL));
        assertTrue(app.getSharedPreferences("GCM", 0).getBoolean("is_cat_init", false));
        // The selector dialog opens by itself after the first send.
        assertTrue(cat.getDialog().isShowing());

        // another client changes the choice; a second start must not send all again
        try (InputStream in = new URL(panel.url() + "setCategories.php?email=" + EMAIL + "&cat=2").openStream()) {
            // Reading one byte is enough to make the panel handle the request.
            in.read();
        }
        start();
        // There is no answer to wait for, so a fixed pause and an idle give any unwanted send time
        // to arrive before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", panel.choice(EMAIL));
    }

    @Test
    public void changedSelectionIsSentSorted() throws Exception {
        // commit writes synchronously, so the flag is set before the screen reads it.
        app.getSharedPreferences("GCM", 0).edit().putBoolean("is_cat_init", true).commit();
        MultiSelectListPreferenceCompat cat = start();
        // With nothing ticked before, entries 3, 0 and 2 are ids 4, 1 and 3, which are sent sorted
        // as "1,3,4".
        choose(cat, 3, 0, 2);
        await(() -> "1,3,4".equals(panel.choice(EMAIL)));
        await(() -> "Success".equals(alertTitle()));
    }

    @Test
    public void panelDownLeavesNoEntriesAndSendingFails() throws Exception {
        // With the panel stopped the list request fails: there are no entries and the flag stays
        // false, so a later start would send all again.
        panel.stop();
        assertEquals(0, start().getEntries().length);
        assertFalse(app.getSharedPreferences("GCM", 0).getBoolean("is_cat_init", false));

        // A new panel lets the second start load its entries; stopping it after loading makes only
        // the send fail.
        panel = new PushPanel(0);
        System.setProperty("push.panel.url", panel.url());
        app.getSharedPreferences("GCM", 0).edit().putBoolean("is_cat_init", true).commit();
        MultiSelectListPreferenceCompat cat = start();
        panel.stop();
        choose(cat, 0);
        await(() -> "Fail".equals(alertTitle()));
    }

    @Test
    public void malformedCategoriesLeaveNoEntries() throws Exception {
        // Each item this server returns has an id and no other field, and the screen must treat
        // that answer like a failed load.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("[{\"id\":\"1\"}]".getBytes());
            }
        });
        broken.start();
        // The trailing slash matters because Api_web appends the path directly.
        System.setProperty("push.panel.url", "http://127.0.0.1:" + broken.getAddress().getPort() + "/");
        assertEquals(0, start().getEntries().length);
        assertFalse(app.getSharedPreferences("GCM", 0).getBoolean("is_cat_init", false));
        broken.stop(0);
    }
}
