/*
 * Robolectric tests of the push path from broadcast to result. deliver sends a GCM-style
 * broadcast, checks that the receiver started GcmIntentService, runs the service on that intent by
 * hand, then drains the main looper so the dialogs and activities it posts appear. Each test
 * covers one value of the type extra, from 1 to 5, or one message_type, and checks the dialog,
 * started activity, database row or notification that follows.
 */
package ixnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import material.IconTabsActivity;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every MediaPlayer source gets media info with a 300 ms length, so any sound played
        // during delivery can be prepared without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Sends a GCM message as a broadcast and runs the service the receiver starts with it. */
    Intent deliver(String messageType, String type, String title, String message, String link) {
        // Every message carries the emotion "Open"; the type 2 test reads it as the button text
        // and the type 5 test reads it from the stored column.
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", type).putExtra("title", title).putExtra("message", message)
                .putExtra("link", link).putExtra("emotion", "Open");
        // A null messageType leaves the extra out entirely, which is the form an ordinary message
        // takes in these tests.
        if (messageType != null) {
            broadcast.putExtra("message_type", messageType);
        }
        app.sendBroadcast(broadcast);
        // The broadcast is dispatched on the main looper, so the receiver runs only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the start the receiver made; its intent is the broadcast
        // itself with the component set.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // handleIntent runs the service's work synchronously on the test thread instead of on a
        // worker thread.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        // A second idle runs work the service posted to the main thread, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void typeOneShowsItsDialogAndOpensTheMainScreen() {
        deliver(null, "1", "Hello", "A <b>new</b> layout", "-");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", text(dialog, android.support.design.R.id.title));
        // The message is HTML, and the dialog shows it with the tags removed, as "A new layout".
        assertEquals("A new layout", text(dialog, R.id.massage));
        assertEquals(IconTabsActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void typeTwoDialogOpensTheLink() {
        deliver(null, "2", "Offer", "Look", "http://127.0.0.1/offer");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Open", text(dialog, R.id.Lets_go));
        // Pressing the button's layout starts ACTION_VIEW on the link and closes the dialog.
        dialog.findViewById(R.id.Lets_go_ly).performClick();
        Intent view = nextActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/offer", view.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void typeThreeShowsTheImageAndOpensTheLink() throws Exception {
        // An 8 by 8 PNG written to a temp file serves as the message, and type 3 loads that file
        // URI as the dialog's image.
        File picture = File.createTempFile("push", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        deliver(null, "3", "Picture", picture.toURI().toString(), "http://127.0.0.1/more");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) dialog.findViewById(R.id.imageView1);
        // The image loads off the main thread, so the loop polls up to 200 times at 10 ms, about
        // two seconds, idling the looper so the loaded result can be posted.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
        dialog.findViewById(R.id.Lets_go_ly).performClick();
        assertEquals("http://127.0.0.1/more", nextActivity().getDataString());
    }

    @Test
    public void typeFourOpensTheUrl() {
        // For type 4 the title field holds the address to open.
        deliver(null, "4", "http://127.0.0.1/page", "-", "-");
        Intent view = nextActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/page", view.getDataString());
    }

    @Test
    public void typeFiveStoresTheNewsAndNotifies() {
        deliver(null, "5", "News title", "News text", "http://127.0.0.1/news");
        // The row is read straight from the database DatabaseHandler writes, and every stored
        // column is checked.
        try (Cursor row = new DatabaseHandler(app).getReadableDatabase()
                .rawQuery("SELECT title, message, link, emotion FROM News", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("News title", row.getString(0));
            assertEquals("News text", row.getString(1));
            assertEquals("http://127.0.0.1/news", row.getString(2));
            assertEquals("Open", row.getString(3));
        }
        List<Notification> posted = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // getSavedIntents lists the pending intent's intents; only the last one must be the main
        // screen, so back-stack intents before it are allowed.
        Intent[] opens = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        assertEquals(IconTabsActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void sendErrorMessageIsStillShown() {
        // A send_error message_type still shows the type 1 dialog, so a message of this type is
        // not dropped.
        deliver("send_error", "1", "Late", "Still here", "-");
        assertEquals("Late", text(ShadowDialog.getLatestDialog(), android.support.design.R.id.title));
    }

    @Test
    public void deletedNoticeWithoutTypeIsNotified() {
        // The notice has no type extra at all and still produces exactly one notification.
        deliver("deleted_messages", null, "Deleted", "Some messages were deleted", "-");
        assertEquals(1, shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
