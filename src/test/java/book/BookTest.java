/*
 * Robolectric tests of the story screens. Each category activity lists three rows from the bundled
 * database, and a tap on a row opens ShowAN. ShowAN shows the story's sections, hides empty ones,
 * saves the text size and favourites, and shares the text. openStory performs the tap on Rogan's
 * list and builds ShowAN from the intent that tap started, so the story tests rely on Rogan's
 * first rows being part_01 stories.
 */
package book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    /** Opens story `position` of Rogan's list the way a tap does. */
    static ActivityController<ShowAN> openStory(int position) {
        Rogan rogan = Robolectric.buildActivity(Rogan.class).setup().get();
        ListView lv = list(rogan);
        // The row view is built straight from the adapter because the list has not been laid out
        // yet; position is also passed as the id argument.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        // getNextStartedActivity removes the intent it returns, so each openStory call sees only
        // the start caused by its own tap.
        Intent next = shadowOf(rogan).getNextStartedActivity();
        assertEquals(ShowAN.class.getName(), next.getComponent().getClassName());
        // Reusing the started intent means ShowAN gets exactly the extras the tap produced.
        return Robolectric.buildActivity(ShowAN.class, next).setup();
    }

    @Test
    public void eachScreenListsItsCategoryFromTheBundledDatabase() {
        Class<?>[] screens = {Rogan.class, Parte_02.class, Parte_03.class, Parte_04.class, Parte_05.class};
        // cats[i] is the value getSub must return for every row of screens[i], so the two arrays
        // must stay aligned.
        String[] cats = {"part_01", "part_02", "part_03", "part_04", "khal"};
        for (int i = 0; i < screens.length; i++) {
            // Deleting the database first means each screen starts from a fresh database rather
            // than one an earlier screen has opened.
            RuntimeEnvironment.getApplication().deleteDatabase(MDBAdapter.DATABASE_NAME);
            @SuppressWarnings("unchecked")
            ActivityController<Activity> screen =
                    Robolectric.buildActivity((Class<Activity>) screens[i]).setup();
            ListView lv = list(screen.get());
            assertEquals(3, lv.getAdapter().getCount());
            for (int row = 0; row < 3; row++) {
                assertEquals(cats[i], ((MFood) lv.getAdapter().getItem(row)).getSub());
            }
            // each row that comes into view runs the list's transition effect
            lv.setAdapter(lv.getAdapter());
            // An exact 480 by 800 measure and layout make the list attach its rows as child views,
            // and the scroll callback needs those children before it can animate them.
            lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 480, 800);
            assertEquals(3, lv.getChildCount());
            // Child 2 is the last of the three rows, so a non-null animation shows that the last
            // visible position also counted as new.
            assertNotNull(lv.getChildAt(2).getAnimation());
            // Each screen is torn down before the next loop deletes the database again.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void heartTogglesTheRowsFavourite() {
        Rogan rogan = Robolectric.buildActivity(Rogan.class).setup().get();
        ListView lv = list(rogan);
        View row = lv.getAdapter().getView(1, null, lv);
        // The id is taken from the same adapter item, so the database checks refer to the row
        // behind the clicked view.
        int id = ((MFood) lv.getAdapter().getItem(1)).getId();
        MDBAdapter db = new MDBAdapter(rogan).open();

        // There are no favourites at the start, so one click must leave exactly one, the clicked
        // row, with fav set to 1. A second click on the same view clears it again.
        row.findViewById(R.id.frameLayout).performClick();
        List<MFood> favs = db.findFAVContacts();
        assertEquals(1, favs.size());
        assertEquals(id, favs.get(0).getId());
        assertEquals(1, db.getContact(id).getFav());

        row.findViewById(R.id.frameLayout).performClick();
        assertEquals(0, db.findFAVContacts().size());
    }

    @Test
    public void storyShowsItsSectionsAndHidesEmptyOnes() {
        // Story 0 has sections 1 and 3 and image 1, but no section 4 and no image 10, so both a
        // gap and the last slots are checked.
        ShowAN story = openStory(0).get();
        assertEquals("Story 1 of part_01",
                ((TextView) story.findViewById(R.id.show_namedastan)).getText().toString());
        assertEquals("Story 1 of part_01, section 1",
                ((TextView) story.findViewById(R.id.text1)).getText().toString());
        assertEquals("Story 1 of part_01, section 3",
                ((TextView) story.findViewById(R.id.text3)).getText().toString());
        assertEquals(View.VISIBLE, story.findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, story.findViewById(R.id.text4).getVisibility());
        assertEquals(View.GONE, story.findViewById(R.id.image10).getVisibility());

        // Story 1 has section 1 but no image 1, which shows that texts and images are hidden
        // independently.
        ShowAN second = openStory(1).get();
        assertEquals(View.GONE, second.findViewById(R.id.image1).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.text1).getVisibility());
    }

    @Test
    public void textSizeIsSavedFromTwelveUpAndRestored() {
        ActivityController<ShowAN> story = openStory(0);
        // The size button toggles the hidden menu; the same click later hides it again.
        story.get().findViewById(R.id.size).performClick();
        assertEquals(View.VISIBLE, story.get().findViewById(R.id.hidenmenu).getVisibility());
        SeekBar seek = (SeekBar) story.get().findViewById(R.id.seek);
        // Progress goes to 30 and then to 8, but the saved value stays 30, so a size below twelve
        // does not replace a higher saved one.
        seek.setProgress(30);
        seek.setProgress(8);
        // The size is saved on pause, so the preference is read only after pause.
        story.pause();
        assertEquals(30, RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting", 0).getInt("size1?", 0));
        story.get().findViewById(R.id.size).performClick();
        assertEquals(View.GONE, story.get().findViewById(R.id.hidenmenu).getVisibility());

        ShowAN again = openStory(0).get();
        assertEquals(30, ((SeekBar) again.findViewById(R.id.seek)).getProgress());
        TextView text1 = (TextView) again.findViewById(R.id.text1);
        // The restored size is applied in sp, so the pixel size is 30 times scaledDensity, for
        // example 45 px when scaledDensity is 1.5.
        assertEquals(30 * text1.getResources().getDisplayMetrics().scaledDensity,
                text1.getTextSize(), 0.01);
    }

    @Test
    public void favouriteOnTheStoryIsSavedOnPause() {
        // Row 2 is the third story, so the favourite saved on pause has the title of story 3.
        ActivityController<ShowAN> story = openStory(2);
        story.get().findViewById(R.id.fav).performClick();
        story.pause();
        MDBAdapter db = new MDBAdapter(story.get()).open();
        assertEquals(1, db.findFAVContacts().size());
        assertEquals("Story 3 of part_01", db.findFAVContacts().get(0).getOnvan());
    }

    @Test
    public void shareSendsTitleAndTexts() {
        ShowAN story = openStory(0).get();
        story.findViewById(R.id.share).performClick();
        // The share click starts a chooser, and the real ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(story).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Story 1 of part_01", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the title and section 1 on their own lines. Section 3 comes
        // somewhere later; what lies between them is not checked.
        assertTrue(text.startsWith("Story 1 of part_01\nStory 1 of part_01, section 1\n"));
        assertTrue(text.contains("Story 1 of part_01, section 3"));
    }
}
