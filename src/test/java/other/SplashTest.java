package other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.example.android.softkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import material.IconTabsActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static final String VOICE = "com.example.android.softkeyboard/obbetia.ku_key.Voice";
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        setDefaultInputMethod("com.android.inputmethod.latin/.LatinIME");
    }

    void setDefaultInputMethod(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    @Test
    public void firstRunStoresDefaultsOnce() {
        Robolectric.buildActivity(Splash.class).setup();
        SharedPreferences setting = app.getSharedPreferences("setting", 0);
        assertEquals(1, setting.getInt("anim?", 0));
        assertFalse(setting.getBoolean("vibrs", true));
        assertFalse(setting.getBoolean("soubdss", true));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("ku,la,fa,en", sp.getString("selected_languages", null));
        assertEquals("0", sp.getString("pref_keyboard_layout", null));
        assertFalse(app.getSharedPreferences("Prefs", 0).getBoolean("FIRSTRUN", true));

        sp.edit().putString("selected_languages", "en").commit();
        setting.edit().putInt("anim?", 3).commit();
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals("en", sp.getString("selected_languages", null));
        assertEquals(3, setting.getInt("anim?", 0));
    }

    @Test
    public void rowsOpenSettingsAndMainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.ly_01).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
                shadowOf(splash).getNextStartedActivity().getAction());
        splash.findViewById(R.id.ly_03).performClick();
        assertEquals(IconTabsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipsWhenVoiceIsTheDefault() {
        setDefaultInputMethod(VOICE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(IconTabsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepsHideAsTheKeyboardIsEnabledAndChosen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ly_w_01).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ly_w_02).getVisibility());

        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                app.getPackageName(), "obbetia.ku_key.Voice", "Voice", null)));
        Splash enabled = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, enabled.findViewById(R.id.ly_w_01).getVisibility());

        setDefaultInputMethod(VOICE);
        enabled.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, enabled.findViewById(R.id.ly_w_02).getVisibility());
    }

    @Test
    public void receiverIsRegisteredOnlyWhileResumed() {
        ActivityController<Splash> screen = Robolectric.buildActivity(Splash.class).setup();
        screen.pause().resume();
        assertEquals(1, registrations(screen.get()));
        screen.pause();
        assertEquals(0, registrations(screen.get()));

        // chosen in the system settings while the wizard was paused
        setDefaultInputMethod(VOICE);
        screen.resume();
        assertEquals(View.GONE, screen.get().findViewById(R.id.ly_w_02).getVisibility());
    }

    long registrations(Splash splash) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() == splash.InputMethodChangeReceiver)
                .count();
    }

    @Test
    public void recordPermissionResultToasts() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.RECORD_AUDIO"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        String granted = ShadowToast.getTextOfLatestToast();
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.RECORD_AUDIO"},
                new int[]{PackageManager.PERMISSION_DENIED});
        String denied = ShadowToast.getTextOfLatestToast();
        splash.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertNotEquals(granted, denied);
    }
}
