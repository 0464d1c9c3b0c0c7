/*
 * Reads the keyboard's settings once, when the process starts, into static fields so any class can
 * use them without its own preferences lookup. onCreate opens four stores (the default preferences
 * plus the private files count, Prefs and setting), keeps their handles and caches selected
 * values. Until onCreate runs, the fields hold Java defaults such as null, 0 and false.
 */
package obbetia.ku_key;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

public final class Application extends android.app.Application {
    public static int anim;
    public static Context ctx;
    public static SharedPreferences sh;
    public static Typeface txd;
    public static String id;
    public static String lang;
    public static int power;
    public static boolean pre;
    public static String premium;
    public static String premium_tools;
    public static SharedPreferences sh2;
    public static SharedPreferences shared;
    public static int size;
    public static boolean sounds;
    public static SharedPreferences sounds_Sh;
    public static Integer theme;
    public static String themeInt;
    public static boolean vibr;
    public static String voiceer;
    private int count_ff;
    public static SharedPreferences font_Sh;
    boolean toas;

    @Override
    public void onCreate() {
        super.onCreate();
        sh = PreferenceManager.getDefaultSharedPreferences(this);
        // Each getString returns the given fallback ("1" or "fa,en,") only when the key is absent.
        themeInt = sh.getString("pref_keyboard_layout_20100902", "1");
        lang = sh.getString("selected_languages", "fa,en,");
        voiceer = sh.getString("pref_keyboard_layout_sounds", "1");
        // font_Sh and sounds_Sh both open the count file, so they share one store.
        font_Sh = getSharedPreferences("count", MODE_PRIVATE);
        this.count_ff = font_Sh.getInt("counts_f", 0);
        // Built once here so every later use of txd shares one Typeface.
        txd = Typeface.createFromAsset(getAssets(), "sans.ttf");
        shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        sounds_Sh = getSharedPreferences("count", MODE_PRIVATE);
        ctx = getApplicationContext();
        sh = PreferenceManager.getDefaultSharedPreferences(this);
        sh2 = getSharedPreferences("setting", MODE_PRIVATE);
        // Defaults are 14 and 25 when unset; getInt throws ClassCastException if the key holds a
        // non-int.
        size = sh.getInt("size?", 14);
        power = sh.getInt("power?", 25);
        // The toggles and anim come from the setting file instead, with anim falling back to 3.
        sounds = sh2.getBoolean("soubdss", false);
        vibr = sh2.getBoolean("vibrs", false);
        pre = sh2.getBoolean("pre?", false);
        anim = sh2.getInt("anim?", 3);
        // toas is per-instance, unlike the static fields above.
        this.toas = sh2.getBoolean("tosat", true);
    }
}
