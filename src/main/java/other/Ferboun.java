/*
 * Shows the ferboun page by inflating its layout and setting the KMagroon.ttf asset font on its
 * two text views.
 */
package other;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

////////////FERBOON PAGE////////////////
public class Ferboun extends AppCompatActivity {
    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The lookups run after this call, so they find views in the ferboun layout. Both views
        // share one Typeface object.
        setContentView(R.layout.ferboun);
        Typeface bold = Typeface.createFromAsset(getAssets(),"KMagroon.ttf");
        TextView text01 = (TextView) findViewById(R.id.textView1);
        TextView text02 = (TextView) findViewById(R.id.textView2);
        text01.setTypeface(bold);
        text02.setTypeface(bold);
    }
}
