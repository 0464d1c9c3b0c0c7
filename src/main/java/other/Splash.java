/*
 * Runs a setup wizard for the keyboard service, then hands off to IconTabsActivity. On the first
 * launch it stores default settings, languages and a layout, guarded by a FIRSTRUN flag in the
 * "Prefs" file. Two wizard panels reflect the system state. w1 hides once any enabled input method
 * belongs to this package. w2 hides once the default input method is this package's Voice service;
 * this is checked on each resume and, while the screen is in front, by a broadcast receiver
 * registered in onResume and unregistered in onPause. If that service is already the default at
 * creation, the wizard is skipped.
 */
package other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android.softkeyboard.R;

import java.util.ArrayList;
import java.util.List;

import obbetia.ku_key.Application;
import obbetia.ku_key.SharedPreferencesCompat;

import material.IconTabsActivity;

import ry.User;

public class Splash extends AppCompatActivity {

    private ArrayList<User> query;
    private ListView lista;
    private TextView empty_data;

    String name="آدرس دکتر نمونه";
    String lname="خیابان نمونه کلینیک دکتر نمونه";
    String name2="پشتیبانی های وب";
    String lname2="1565";
    String name3="شماره کارت";
    String lname3="0000-00000000-0000";
    String name4="آدرس ایمیل";
    String lname4="contact@mail.example";
    String username = "";
    String pass = "";
    String cell = "";
    String email = "";

    /**
     * Request code matched in onRequestPermissionsResult. A result with any other code goes to the
     * superclass.
     */
    private static final int RECO = 1;
    private static final int WRITE = 2;
    private static final int HARDWARE_MICRO = 2;
    private static final int READ = 3;
    /**
     * Same private "setting" file and keys as the Setting screen, so the defaults written here are
     * what that screen reads.
     */
    SharedPreferences settingsPrefs;
    /**
     * w1 and w2 are panels whose visibility tracks the input method state. s1 to s3 are the
     * clickable steps set up in onCreate.
     */
    RelativeLayout w1;
    RelativeLayout w2;
    RelativeLayout s1;
    RelativeLayout s2;
    RelativeLayout s3;
    /**
     * These only carry the first-run values from the read to the write.
     */
    boolean vibr;
    boolean sounds;
    int anim;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wizard);
        // The default input method as a "package/class" component string, compared below with this
        // package's Voice service.
        String  id = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        settingsPrefs  = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        boolean isFirstRun1 = shared.getBoolean("FIRSTRUN", true);
        // On first run, store the default settings and keyboard languages
        if (isFirstRun1) {
            try {
                // Each value is read with its default and written straight back, so the keys exist
                // after the first run. anim? becomes 1 and vibrs and soubdss become false, unless
                // they were already set.
                sounds = settingsPrefs.getBoolean("soubdss", false);
                anim = settingsPrefs.getInt("anim?", 1);
                vibr = settingsPrefs.getBoolean("vibrs", false);
                SharedPreferences.Editor edit = settingsPrefs.edit();
                edit.putInt("anim?", anim);
                edit.putBoolean("vibrs", vibr);
                edit.putBoolean("soubdss", sounds);
                edit.commit();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Splash.this);
                SharedPreferences.Editor editora = sp.edit();
                // Language codes are stored comma-separated in the default preferences. The layout
                // is stored as the string "0" through the editor of Application.sh.
                editora.putString("selected_languages", "ku,la,fa,en");
                SharedPreferencesCompat.apply(editora);
                SharedPreferences.Editor ed = Application.sh.edit();
                ed.putString("pref_keyboard_layout", "0");
                ed.apply();
            } catch (Exception e) {
            }
            // This runs even when the try block fails, because any exception is discarded. The
            // first-run defaults are then not retried on a later launch.
            editor.putBoolean("FIRSTRUN", false);
            editor.commit();
        }

        Typeface bold = Typeface.createFromAsset(getAssets(),"KMagroon.ttf");
        Typeface regu = Typeface.createFromAsset(getAssets(),"sans.ttf");
        TextView txt01 = (TextView) findViewById(R.id.textView14);
        TextView txt02 = (TextView) findViewById(R.id.textView15);
        TextView txt03 = (TextView) findViewById(R.id.textView16);
        TextView txt04 = (TextView) findViewById(R.id.textView17);
        TextView txt05 = (TextView) findViewById(R.id.textView19);
        TextView txt06 = (TextView) findViewById(R.id.textView18);
        txt01.setTypeface(bold);
        txt02.setTypeface(bold);
        txt03.setTypeface(bold);
        txt04.setTypeface(bold);
        txt05.setTypeface(bold);
        txt06.setTypeface(regu);

        TextView txt01a = (TextView) findViewById(R.id.textView14a);
        TextView txt02a = (TextView) findViewById(R.id.textView15a);
        TextView txt03a = (TextView) findViewById(R.id.textView16a);
        TextView txt04a = (TextView) findViewById(R.id.textView17a);
        TextView txt05a = (TextView) findViewById(R.id.textView19a);
        TextView txt06a = (TextView) findViewById(R.id.textView18a);
        txt01a.setTypeface(bold);
        txt02a.setTypeface(bold);
        txt03a.setTypeface(bold);
        txt04a.setTypeface(bold);
        txt05a.setTypeface(bold);
        txt06a.setTypeface(regu);


        TextView txt01ab = (TextView) findViewById(R.id.textView14ab);
        TextView txt02ab = (TextView) findViewById(R.id.textView15ab);
        TextView txt03ab = (TextView) findViewById(R.id.textView16ab);
        TextView txt04ab = (TextView) findViewById(R.id.textView17ab);
        TextView txt05ab = (TextView) findViewById(R.id.textView19ab);
        TextView txt06ab = (TextView) findViewById(R.id.textView18ab);
        txt01ab.setTypeface(bold);
        txt02ab.setTypeface(bold);
        txt03ab.setTypeface(bold);
        txt04ab.setTypeface(bold);
        txt05ab.setTypeface(bold);
        txt06ab.setTypeface(regu);

        w1 = (RelativeLayout) findViewById(R.id.ly_w_01);
        w2 = (RelativeLayout) findViewById(R.id.ly_w_02);
        s1 = (RelativeLayout) findViewById(R.id.ly_01);
        s2 = (RelativeLayout) findViewById(R.id.ly_02);
        s3 = (RelativeLayout) findViewById(R.id.ly_03);

        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system input method settings, where this keyboard can be enabled. w1
                // is updated in onResume when the user comes back.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));

            }
        });

        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSystemService may return null, so the picker is shown only when the manager
                // exists. Choosing a keyboard there fires the receiver below.
                InputMethodManager mgr = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mgr != null) {
                    mgr.showInputMethodPicker();
                }
            }
        });

        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the splash keeps Back on the tabs screen from returning to the wizard.
                startActivity(new Intent(Splash.this, IconTabsActivity.class));
                Splash.this.finish();
            }
        });
        // When this package's Voice service is already the default keyboard, the tabs screen opens
        // at once. The listeners above are still set up first.
        if (id.equals("com.example.android.softkeyboard/obbetia.ku_key.Voice")) {
            startActivity(new Intent(Splash.this, IconTabsActivity.class));
            Splash.this.finish();
        }

    }

    /**
     * Reads the default input method again on each broadcast, because the intent is used only for
     * its action. The receiver can only hide w2; onResume is what shows it again.
     */
    BroadcastReceiver InputMethodChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            final String id = Settings.Secure.getString(
                    getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            if (action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if(id.equals("com.example.android.softkeyboard/obbetia.ku_key.Voice")) {
                    w2.setVisibility(View.GONE);
                }

            }
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();


        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Lists enabled input methods, not only the default one, and any one from this package
        // hides w1. w1 is never made visible again within this activity.
        List<InputMethodInfo> mInputMethodProperties = imm.getEnabledInputMethodList();
        String id = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        final int N = mInputMethodProperties.size();
        for (int i = 0; i < N; i++) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            if (imi.getPackageName().equals(getPackageName())) {
                Log.e("asd","are");
                w1.setVisibility(View.GONE);
            }
        }


        // w2 shows while another keyboard is the default. It hides here too, as the receiver
        // misses a change made while the screen was paused.
        if(!id.equals("com.example.android.softkeyboard/obbetia.ku_key.Voice")) {
            w2.setVisibility(View.VISIBLE);
        } else {
            w2.setVisibility(View.GONE);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        // Registered on resume and unregistered on pause, so choosing this keyboard in the picker
        // hides w2 while the screen stays open.
        registerReceiver(InputMethodChangeReceiver, filter);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        unregisterReceiver(InputMethodChangeReceiver);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only RECO is handled here. The grant check requires exactly one result, and that it be
        // granted; one toast shows on a grant and another otherwise.
        switch (requestCode) {
            case RECO :
                if(grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    // Permission granted !
                    Toast.makeText(Splash.this,"دسترسی داداه شد",Toast.LENGTH_SHORT).show();
                }else{
                    // Permission denied
                    Toast.makeText(Splash.this,"برای عملکرد درست برنامه دسترسی را بدهید!",Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
