/*
 * Wraps Editor.apply, which updates the preferences in memory at once, writes them to disk in the
 * background and reports no result.
 */
package obbetia.ku_key;

import android.content.SharedPreferences;

/**
 * Saves preference edits in the background, as Splash does for the keyboard languages.
 */
public final class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
