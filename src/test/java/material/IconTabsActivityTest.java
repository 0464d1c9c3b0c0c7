/*
 * Robolectric tests of the main screen: the four tabs and their fragment order, what the controls
 * on each page store or play, the menu routes and the registration e-mail helper. page switches
 * the pager and idles the looper so the fragment for that tab is attached, then fragment finds it
 * by class among the fragment manager's fragments.
 */
package material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.android.softkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import book.Parte_03;
import cn.pedant.SweetAlert.SweetAlertDialog;
import ixnoza.PreferenceActivity;
import obbetia.ku_key.Application;
import other.About;
import other.Ferboun;
import other.Setting;

@RunWith(RobolectricTestRunner.class)
public class IconTabsActivityTest {

    IconTabsActivity main;
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(IconTabsActivity.class).setup().get();
    }

    /** The view of the fragment on tab `position`, as the pager shows it. */
    View page(int position, Class<? extends Fragment> type) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(position);
        // The pager attaches fragments through posted work, so the fragment's view exists only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(type).getView();
    }

    Fragment fragment(Class<? extends Fragment> type) {
        // The list can also hold neighbouring pages the pager keeps, so fragments are matched by
        // class, not by position.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Failing here names the missing type instead of leading to a later null pointer.
        throw new AssertionError(type + " is not shown");
    }

    @Test
    public void fourIconTabsHoldTheFragmentsInOrder() {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        Class<?>[] order = {Fragment_01.class, Fragment_02.class, Fragment_03.class, Fragment_04.class};
        for (int i = 0; i < 4; i++) {
            assertNotNull(tabs.getTabAt(i).getIcon());
            // getItem is called directly, so this checks which class each position creates, not
            // which fragment is attached.
            assertTrue(order[i].isInstance(
                    ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
    }

    @Test
    public void layoutRowStoresItsNumberOnceConfirmed() {
        // Button 04 stands for layout value "3"; the warning dialog stores it only once confirmed
        // and then turns into a success dialog.
        page(0, Fragment_01.class).findViewById(R.id.ry_button_04).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, dialog.getAlerType());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Application.sh is a static preferences object, so the stored layout is read from it
        // rather than by file name.
        assertEquals("3", Application.sh.getString("pref_keyboard_layout", null));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
    }

    @Test
    public void selectRowPlaysItsOwnSound() {
        // 150 ms of media info lets every sound resource prepare and report that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
        View sounds = page(1, Fragment_02.class);
        // select_05 plays raw s_05. Pressing select_20 must end the earlier player, whose state
        // becomes END, and play s_20.
        sounds.findViewById(R.id.select_05).performClick();
        MediaPlayer first = lastPlayer();
        assertEquals(R.raw.s_05, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        sounds.findViewById(R.id.select_20).performClick();
        assertEquals(R.raw.s_20, shadowOf(lastPlayer()).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    MediaPlayer lastPlayer() {
        // mp is the fragment's current player field, which each select press replaces.
        return ((Fragment_02) fragment(Fragment_02.class)).mp;
    }

    @Test
    public void playRowsStoreTheirIndex() {
        page(1, Fragment_02.class).findViewById(R.id.play_07).performClick();
        // play_07 stores 6, so the stored index is the row number minus one; play_10 on the fonts
        // page stores 9 under counts_f the same way.
        assertEquals(6, app.getSharedPreferences("count", 0).getInt("counts", -1));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE,
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());

        page(2, Fragment_03.class).findViewById(R.id.play_10).performClick();
        assertEquals(9, app.getSharedPreferences("count", 0).getInt("counts_f", -1));
    }

    @Test
    public void toolsRowOpensItsBook() {
        // ly02 on the tools page starts Parte_03, so row and book numbers differ by one.
        page(3, Fragment_04.class).findViewById(R.id.ly02).performClick();
        assertEquals(Parte_03.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensTheOtherScreens() {
        // items[i] must open screens[i]; each getNextStartedActivity call removes the start it
        // returns, so every item is checked on its own.
        int[] items = {R.id.menu_setting, R.id.menu_categories, R.id.menu_about, R.id.menu_ferboun};
        Class<?>[] screens = {Setting.class, PreferenceActivity.class, About.class, Ferboun.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void registrationEmailIsTheGoogleAccount() {
        // With no account added the helper returns an empty string; once one Google account is
        // added, its name is the result.
        assertEquals("", IconTabsActivity.getRegistrationEmail(app));
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.com", "com.google"));
        assertEquals("someone@example.com", IconTabsActivity.getRegistrationEmail(app));
    }
}
