package other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
    }

    Setting open() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    @Test
    public void controlsSaveAndANewScreenRestoresThem() {
        Setting setting = open();
        ((SeekBar) setting.findViewById(R.id.seek)).setProgress(40);
        ((SeekBar) setting.findViewById(R.id.seek1)).setProgress(70);
        setting.findViewById(R.id.checkBoxa).performClick();
        setting.findViewById(R.id.checkBox).performClick();
        setting.findViewById(R.id.checkBox15).performClick();
        setting.findViewById(R.id.radioButton2).performClick();

        SharedPreferences prefs = prefs();
        assertEquals(40, prefs.getInt("size?", 0));
        assertEquals(70, prefs.getInt("power?", 0));
        assertFalse(prefs.getBoolean("per_ch?", true));
        assertTrue(prefs.getBoolean("soubdss", false));
        assertTrue(prefs.getBoolean("vibrs", false));
        assertEquals(2, prefs.getInt("anim?", 0));

        Setting again = open();
        assertEquals(40, ((SeekBar) again.findViewById(R.id.seek)).getProgress());
        assertEquals(70, ((SeekBar) again.findViewById(R.id.seek1)).getProgress());
        assertFalse(((CheckBox) again.findViewById(R.id.checkBoxa)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox15)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton2)).isChecked());
    }

    @Test
    public void sizeBelowThreeAndPowerZeroAreNotStored() {
        Setting setting = open();
        ((SeekBar) setting.findViewById(R.id.seek)).setProgress(2);
        ((SeekBar) setting.findViewById(R.id.seek1)).setProgress(0);
        assertFalse(prefs().contains("size?"));
        assertFalse(prefs().contains("power?"));
    }

    @Test
    public void eachRadioButtonStoresItsNumber() {
        Setting setting = open();
        // radioButton1 starts checked (anim? defaults to 1), so go from 3 down to 1
        int[] ids = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3};
        for (int i = ids.length - 1; i >= 0; i--) {
            setting.findViewById(ids[i]).performClick();
            assertEquals(i + 1, prefs().getInt("anim?", 0));
        }
    }

    @Test
    public void aboutAndFerbounShowTheirFonts() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        for (int id : new int[]{R.id.textView17, R.id.textView18, R.id.textView19, R.id.textView20,
                R.id.textView21, R.id.textView23}) {
            assertNotNull(((TextView) about.findViewById(id)).getTypeface());
        }
        Ferboun ferboun = Robolectric.buildActivity(Ferboun.class).setup().get();
        assertNotNull(((TextView) ferboun.findViewById(R.id.textView1)).getTypeface());
        assertNotNull(((TextView) ferboun.findViewById(R.id.textView2)).getTypeface());
    }
}
