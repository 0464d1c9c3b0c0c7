/*
 * Sets up the about screen: it inflates the about layout, loads the sans.ttf font from the app
 * assets and applies it to the screen's text views. It has no other behavior.
 */
package other;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById lookups below. If they ran earlier
        // they would return null, and the setTypeface calls would throw a NullPointerException.
        setContentView(R.layout.about);
        Typeface regu = Typeface.createFromAsset(getAssets(),"sans.ttf");
        Typeface bold = Typeface.createFromAsset(getAssets(),"sans.ttf");
        TextView txt_01 = (TextView) findViewById(R.id.textView17);
        TextView txt_02 = (TextView) findViewById(R.id.textView18);
        TextView txt_03 = (TextView) findViewById(R.id.textView19);
        TextView txt_04 = (TextView) findViewById(R.id.textView20);
        TextView txt_05 = (TextView) findViewById(R.id.textView21);
        TextView txt_06 = (TextView) findViewById(R.id.textView23);
        TextView txt_07 = (TextView) findViewById(R.id.textView23);
        txt_01.setTypeface(regu);
        txt_02.setTypeface(bold);
        txt_03.setTypeface(regu);
        txt_04.setTypeface(regu);
        txt_05.setTypeface(regu);
        txt_06.setTypeface(regu);
        txt_07.setTypeface(regu);
    }
}
