/*
 * Settings screen for the keyboard. It reads seven values from the private "setting" preferences
 * file into fields, shows them on two discrete seek bars, three check boxes and a radio group, and
 * writes each accepted change back at once with commit. The fields hold the current value for the
 * listeners. Each listener updates its field and the matching key together, so the file mirrors
 * the last accepted input. Listeners are attached after the controls get their stored values, so
 * filling the controls does not write back, except through the posted check box updates. Fonts
 * from the assets are applied to the labels at the end.
 */
package other;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class Setting extends AppCompatActivity {

    /**
     * Text size for the preview label, stored under "size?". The seek bar listener only accepts
     * values of 3 or more.
     */
    int size;
    /**
     * Value of the second seek bar, stored under "power?" and accepted from 1 upward.
     */
    int power;
    /**
     * Radio choice stored under "anim?". The group listener only ever writes 1, 2 or 3.
     */
    int anim;
    /**
     * Opened in onCreate before any listener can fire, and every listener here writes through it.
     * Splash opens the same file and keys.
     */
    SharedPreferences settingsPrefs;
    /**
     * Preview label (textView07) whose text size follows the size seek bar.
     */
    TextView txt1;

    /**
     * Mirror keys "soubdss", "vibrs", "per_ch?" and "pre?". The first three are updated by their
     * check box listeners before the key is written.
     */
    boolean sounds;
    boolean vibr;
    boolean per_ch;
    boolean pre;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        final DiscreteSeekBar skb = (DiscreteSeekBar) findViewById(R.id.seek);
        Typeface farsi = Typeface.createFromAsset(getAssets(),"sans.ttf");
        TextView back = (TextView) findViewById(R.id.text_back);
        back.setTypeface(farsi);
        FrameLayout backed = (FrameLayout) findViewById(R.id.back);
        // The back area closes this activity. Every change is already committed, so there is
        // nothing to save on exit.
        backed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // When a key is absent, the defaults are size 25, animation 1, power
        // 15, sound and vibration off, per_ch on and pre off.
        settingsPrefs  = getSharedPreferences("setting", MODE_PRIVATE);
        size = settingsPrefs.getInt("size?",25);
        anim = settingsPrefs.getInt("anim?",1);
        power = settingsPrefs.getInt("power?",15);
        sounds = settingsPrefs.getBoolean("soubdss",false);
        vibr = settingsPrefs.getBoolean("vibrs",false);
        per_ch = settingsPrefs.getBoolean("per_ch?",true);
        pre = settingsPrefs.getBoolean("pre?",false);

        // Progress is set before the listener is attached below, so loading the stored size
        // neither writes it back nor resizes the preview label.
        skb.setProgress(size);
        skb.setMax(100);
        txt1 = (TextView) findViewById(R.id.textView07);

        skb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Values below 3 are ignored. For example, dragging from 25 down to 2 leaves size,
                // the preview text size and "size?" at the last accepted value, which is at least
                // 3.
                final int MIN = 3;
                if (progress >= MIN) {
                    size = progress;
                    // TextView.setTextSize(float) takes scaled pixels, so progress 25 shows the
                    // preview at 25sp.
                    txt1.setTextSize(progress);
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putInt("size?",size);
                    // commit saves before returning, so a screen that reads "size?" right after
                    // sees the new value.
                    edit.commit();
                }
            }

            // Touch start and stop need no handling, because saving happens on each progress
            // change.
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        final CheckBox perChCheck = (CheckBox) findViewById(R.id.checkBoxa);
        // The checked state is applied in a posted Runnable. It runs after onCreate returns, and
        // so after the listener below is attached. If setChecked changes the state, that listener
        // fires and writes back the per_ch value just read.
        perChCheck.post(new Runnable() {
            @Override
            public void run() {
                if(per_ch){
                    perChCheck.setChecked(true);
                }else{
                    perChCheck.setChecked(false);
                }
            }
        });

        perChCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked under "per_ch?". The field is updated first so it
                // matches the file.
                if(isChecked){
                    per_ch = true;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putBoolean("per_ch?",per_ch);
                    edit.commit();
                }else{
                    per_ch = false;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putBoolean("per_ch?",per_ch);
                    edit.commit();
                }
            }
        });

        DiscreteSeekBar skb_power = (DiscreteSeekBar) findViewById(R.id.seek1);
        skb_power.setProgress(power);
        skb_power.setMax(100);
        skb_power.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Accepts 1 and up. A progress of 0 leaves power and "power?" unchanged; for
                // example, sliding from 15 to 0 keeps 15 stored.
                final int MIN = 1;
                if (progress >= MIN) {
                    power = progress;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putInt("power?",power);
                    edit.commit();
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        final CheckBox soundsCheck = (CheckBox) findViewById(R.id.checkBox);
        // Posted like the per_ch box, so its initial setChecked may fire the listener below and
        // rewrite "soubdss" with the value read at startup.
        soundsCheck.post(new Runnable() {
            @Override
            public void run() {
                if(sounds){
                    soundsCheck.setChecked(true);
                }else{
                    soundsCheck.setChecked(false);
                }
            }
        });

        soundsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    sounds = true;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    // The key "soubdss" is spelled as stored. Splash reads and writes the same
                    // key, so both must change together.
                    edit.putBoolean("soubdss",sounds);
                    edit.commit();
                }else{
                    sounds = false;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putBoolean("soubdss",sounds);
                    edit.commit();
                }
            }
        });

        final CheckBox vibrCheck = (CheckBox) findViewById(R.id.checkBox15);
        // Same posted pattern as the sound box, here for the "vibrs" key.
        vibrCheck.post(new Runnable() {
            @Override
            public void run() {
                if(vibr){
                    vibrCheck.setChecked(true);
                }else{
                    vibrCheck.setChecked(false);
                }
            }
        });

        vibrCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    vibr = true;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putBoolean("vibrs",vibr);
                    edit.commit();
                }else{
                    vibr = false;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putBoolean("vibrs", vibr);
                    edit.commit();
                }
            }
        });

        RadioButton rd1 = (RadioButton) findViewById(R.id.radioButton1);
        RadioButton rd2 = (RadioButton) findViewById(R.id.radioButton2);
        RadioButton rd3 = (RadioButton) findViewById(R.id.radioButton3);

        Typeface regu = Typeface.createFromAsset(getAssets(),"sans.ttf");
        rd1.setTypeface(regu);
        rd2.setTypeface(regu);
        rd3.setTypeface(regu);

        // Only stored values 1, 2 and 3 preselect a button; any other value leaves all three
        // unchecked. These calls run before the group listener is attached, so they do not write
        // "anim?".
        if(anim==1) {
            rd1.setChecked(true);
        }
        if(anim==2) {
            rd2.setChecked(true);
        }
        if(anim==3) {
            rd3.setChecked(true);
        }

        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rd);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group reports a view id, which is turned into the button's position among
                // the group's children. anim stores that position, not the id.
                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);
                // Positions 1, 2 and 3 store anim 1, 2 and 3. Any other position, including 0,
                // changes neither the field nor the file.
                if(index==1) {
                    anim = 1;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putInt("anim?",anim);
                    edit.commit();
                }else if(index==2){
                    anim = 2;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putInt("anim?",anim);
                    edit.commit();
                }else if(index==3){
                    anim=3;
                    SharedPreferences.Editor edit = settingsPrefs.edit();
                    edit.putInt("anim?",anim);
                    edit.commit();
                }
            }
        });
        // Labels get the KMagroon.ttf font. textView07 is the same view as txt1, so the preview
        // label uses this font while its size follows the seek bar.
        Typeface bold = Typeface.createFromAsset(getAssets(),"KMagroon.ttf");
        TextView text01 = (TextView) findViewById(R.id.textView01);
        TextView text01a = (TextView) findViewById(R.id.textView01a);
        TextView text02 = (TextView) findViewById(R.id.textView02);
        TextView text03 = (TextView) findViewById(R.id.textView03);
        TextView text04 = (TextView) findViewById(R.id.textView04);
        TextView text05 = (TextView) findViewById(R.id.textView05);
        TextView text06 = (TextView) findViewById(R.id.textView06);
        TextView text07 = (TextView) findViewById(R.id.textView07);
        text01.setTypeface(bold);
        text01a.setTypeface(bold);
        text02.setTypeface(bold);
        text03.setTypeface(bold);
        text04.setTypeface(bold);
        text05.setTypeface(bold);
        text06.setTypeface(bold);
        text07.setTypeface(bold);
    }
}
