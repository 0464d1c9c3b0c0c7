/*
 * Builds a font picker screen. It reads the stored font index from the private "count" preferences
 * and loads twenty-four typefaces from the app's assets, showing each in its own preview TextView.
 * It then wires twenty-four clickable rows, each of which stores a fixed index under the key
 * "counts_f". The preferences object is fetched in onCreateView and kept in a field, so the click
 * listeners created there can open editors on it later. After saving, the first row also stops and
 * restarts the Application service; the other rows only save.
 */
package material;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android.softkeyboard.R;

import obbetia.ku_key.Application;

public class Fragment_03 extends Fragment {

    /**
     * Assigned in onCreateView and shared by every row listener. All writes go to the key
     * "counts_f" in the private preferences file "count". The listeners rely on this field being
     * set first, which holds because they are attached in the same method after the assignment.
     */
    private SharedPreferences font_Sh;
    /**
     * Holds the saved choice as it was when the view was built. Clicks only write the preferences
     * and do not refresh it.
     */
    private int count_ff;


    /**
     * The framework re-instantiates fragments through a public no-argument constructor after
     * configuration changes or process recreation, so this constructor must stay and must not take
     * arguments.
     */
    public Fragment_03() {

    }

    /**
     * Only delegates. All setup happens in onCreateView, so every rebuild of the view rereads the
     * preferences and reloads every typeface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the host adds the returned view to container itself;
        // passing true would attach it here as well.
        View view = inflater.inflate(R.layout.font, container, false);

        // The read happens each time the view is created, so count_ff reflects the last value
        // committed by any earlier click.
        font_Sh = getActivity().getSharedPreferences("count",Context.MODE_PRIVATE);
        // A missing key yields 0, the same value the first row writes, so on a fresh install the
        // stored state reads as if the first row had been clicked.
        count_ff = font_Sh.getInt("counts_f",0);

        // Each call parses a file from the APK assets, giving 24 loads per onCreateView. Asset
        // names are matched exactly, so the mixed .ttf and .TTF extensions must match the packaged
        // files or createFromAsset throws a RuntimeException.
        Typeface material_f_b = Typeface.createFromAsset(getActivity().getAssets(), "sans.ttf");
        Typeface material_f_b1 = Typeface.createFromAsset(getActivity().getAssets(), "font_01.ttf");
        Typeface material_f_b2 = Typeface.createFromAsset(getActivity().getAssets(), "font_02.ttf");
        Typeface material_f_b3 = Typeface.createFromAsset(getActivity().getAssets(), "font_03.ttf");
        Typeface material_f_b4 = Typeface.createFromAsset(getActivity().getAssets(), "font_04.TTF");
        Typeface material_f_b5 = Typeface.createFromAsset(getActivity().getAssets(), "font_05.ttf");
        Typeface material_f_b6 = Typeface.createFromAsset(getActivity().getAssets(), "font_06.ttf");
        Typeface material_f_b7 = Typeface.createFromAsset(getActivity().getAssets(), "font_07.TTF");
        Typeface material_f_b8 = Typeface.createFromAsset(getActivity().getAssets(), "font_08.ttf");
        Typeface material_f_b9 = Typeface.createFromAsset(getActivity().getAssets(), "font_09.TTF");
        Typeface material_f_b10 = Typeface.createFromAsset(getActivity().getAssets(), "font_10.ttf");
        Typeface material_f_b11 = Typeface.createFromAsset(getActivity().getAssets(), "font_11.TTF");
        Typeface material_f_b12 = Typeface.createFromAsset(getActivity().getAssets(), "font_12.ttf");
        Typeface material_f_b13 = Typeface.createFromAsset(getActivity().getAssets(), "font_13.TTF");
        Typeface material_f_b14 = Typeface.createFromAsset(getActivity().getAssets(), "font_14.TTF");
        Typeface material_f_b15 = Typeface.createFromAsset(getActivity().getAssets(), "font_15.TTF");
        Typeface material_f_b16 = Typeface.createFromAsset(getActivity().getAssets(), "font_16.ttf");
        Typeface material_f_b17 = Typeface.createFromAsset(getActivity().getAssets(), "font_17.ttf");
        Typeface material_f_b18 = Typeface.createFromAsset(getActivity().getAssets(), "font_18.ttf");
        Typeface material_f_b19 = Typeface.createFromAsset(getActivity().getAssets(), "font_19.ttf");
        Typeface material_f_b20 = Typeface.createFromAsset(getActivity().getAssets(), "font_20.TTF");
        Typeface material_f_b21 = Typeface.createFromAsset(getActivity().getAssets(), "font_21.TTF");
        Typeface material_f_b22 = Typeface.createFromAsset(getActivity().getAssets(), "font_22.TTF");
        Typeface material_f_b23 = Typeface.createFromAsset(getActivity().getAssets(), "font_23.ttf");


        // If an id is absent from the inflated layout, findViewById returns null and the matching
        // setTypeface call below throws a NullPointerException.
        TextView txt1 = (TextView) view.findViewById(R.id.text01);
        TextView txt2 = (TextView) view.findViewById(R.id.text02);
        TextView txt3 = (TextView) view.findViewById(R.id.text03);
        TextView txt4 = (TextView) view.findViewById(R.id.text04);
        TextView txt5 = (TextView) view.findViewById(R.id.text05);
        TextView txt6 = (TextView) view.findViewById(R.id.text06);
        TextView txt7 = (TextView) view.findViewById(R.id.text07);
        TextView txt8 = (TextView) view.findViewById(R.id.text08);
        TextView txt9 = (TextView) view.findViewById(R.id.text09);
        TextView txt10 = (TextView) view.findViewById(R.id.text10);
        TextView txt11 = (TextView) view.findViewById(R.id.text11);
        TextView txt12 = (TextView) view.findViewById(R.id.text12);
        TextView txt13 = (TextView) view.findViewById(R.id.text13);
        TextView txt14 = (TextView) view.findViewById(R.id.text14);
        TextView txt15 = (TextView) view.findViewById(R.id.text15);
        TextView txt16 = (TextView) view.findViewById(R.id.text16);
        TextView txt17 = (TextView) view.findViewById(R.id.text17);
        TextView txt18 = (TextView) view.findViewById(R.id.text18);
        TextView txt19 = (TextView) view.findViewById(R.id.text19);
        TextView txt20 = (TextView) view.findViewById(R.id.text20);
        TextView txt21 = (TextView) view.findViewById(R.id.text21);
        TextView txt22 = (TextView) view.findViewById(R.id.text22);
        TextView txt23 = (TextView) view.findViewById(R.id.text23);
        TextView txt24 = (TextView) view.findViewById(R.id.text24);



        // Previews are offset by one from the asset numbers: text01 shows sans.ttf and text(k+1)
        // shows font_k. For example, text13 shows font_12.ttf. The rows below follow the same
        // offset, where play_(k+1) stores k, so play_13 stores 12, the number of the file its
        // same-numbered preview uses.
        txt1.setTypeface(material_f_b);
        txt2.setTypeface(material_f_b1);
        txt3.setTypeface(material_f_b2);
        txt4.setTypeface(material_f_b3);
        txt5.setTypeface(material_f_b4);
        txt6.setTypeface(material_f_b5);
        txt7.setTypeface(material_f_b6);
        txt8.setTypeface(material_f_b7);
        txt9.setTypeface(material_f_b8);
        txt10.setTypeface(material_f_b9);
        txt11.setTypeface(material_f_b10);
        txt12.setTypeface(material_f_b11);
        txt13.setTypeface(material_f_b12);
        txt14.setTypeface(material_f_b13);
        txt15.setTypeface(material_f_b14);
        txt16.setTypeface(material_f_b15);
        txt17.setTypeface(material_f_b16);
        txt18.setTypeface(material_f_b17);
        txt19.setTypeface(material_f_b18);
        txt20.setTypeface(material_f_b19);
        txt21.setTypeface(material_f_b20);
        txt22.setTypeface(material_f_b21);
        txt23.setTypeface(material_f_b22);
        txt24.setTypeface(material_f_b23);



        // Row 1 stores 0, which equals the default used when the key is missing, so in storage
        // choosing it cannot be told apart from never choosing.
        RelativeLayout btn01a = (RelativeLayout) view.findViewById(R.id.play_01);
        btn01a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Each click opens a new editor. commit writes synchronously and returns a
                        // success flag that is not checked here, so the service below is restarted
                        // even if the write failed.
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",0);
                        edit.commit();
                        // Because commit has already returned, the value 0 is stored before the
                        // service is stopped and started again. Stopping first means a running
                        // service that is only started, not bound, is destroyed and created anew
                        // instead of merely receiving another start command.
                        getActivity().stopService(new Intent(getActivity(), Application.class));
                        getActivity().startService(new Intent(getActivity(), Application.class));
                    }
                });


        // Rows 2 to 24 follow one pattern: store a fixed index equal to the row number minus one,
        // then return. No service restart follows these writes.
        RelativeLayout btn02a = (RelativeLayout) view.findViewById(R.id.play_02);
        btn02a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",1);
                        edit.commit();
                    }
                });

        RelativeLayout btn03a = (RelativeLayout) view.findViewById(R.id.play_03);
        btn03a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",2);
                        // play_03 stores 2, matching font_02.ttf in text03.
                        edit.commit();
                    }
                });

        RelativeLayout btn04a = (RelativeLayout) view.findViewById(R.id.play_04);
        btn04a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",3);
                        edit.commit();
                    }
                });

        RelativeLayout btn05a = (RelativeLayout) view.findViewById(R.id.play_05);
        btn05a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",4);
                        // play_05 stores 4; its preview text05 uses font_04.TTF, one of the
                        // uppercase-extension assets.
                        edit.commit();
                    }
                });


        RelativeLayout btn06a = (RelativeLayout) view.findViewById(R.id.play_06);
        btn06a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",5);
                        edit.commit();
                    }
                });

        RelativeLayout btn07a = (RelativeLayout) view.findViewById(R.id.play_07);
        btn07a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",6);
                        edit.commit();
                    }
                });

        RelativeLayout btn08a = (RelativeLayout) view.findViewById(R.id.play_08);
        btn08a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",7);
                        edit.commit();
                    }
                });

        RelativeLayout btn09a = (RelativeLayout) view.findViewById(R.id.play_09);
        btn09a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",8);
                        edit.commit();
                    }
                });

        RelativeLayout btn10a = (RelativeLayout) view.findViewById(R.id.play_10);
        btn10a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // play_10 stores 9, matching font_09.TTF in text10.
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",9);
                        edit.commit();
                    }
                });

        RelativeLayout btn11a = (RelativeLayout) view.findViewById(R.id.play_11);
        btn11a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",10);
                        edit.commit();
                    }
                });

        RelativeLayout btn12a = (RelativeLayout) view.findViewById(R.id.play_12);
        btn12a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",11);
                        edit.commit();
                    }
                });

        RelativeLayout btn13a = (RelativeLayout) view.findViewById(R.id.play_13);
        btn13a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // play_13 stores 12, matching font_12.ttf in text13.
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",12);
                        edit.commit();
                    }
                });

        RelativeLayout btn14a = (RelativeLayout) view.findViewById(R.id.play_14);
        btn14a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",13);
                        edit.commit();
                    }
                });

        RelativeLayout btn15a = (RelativeLayout) view.findViewById(R.id.play_15);
        btn15a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",14);
                        edit.commit();
                    }
                });

        RelativeLayout btn16a = (RelativeLayout) view.findViewById(R.id.play_16);
        btn16a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",15);
                        edit.commit();
                    }
                });

        RelativeLayout btn17a = (RelativeLayout) view.findViewById(R.id.play_17);
        btn17a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",16);
                        edit.commit();
                    }
                });

        RelativeLayout btn18a = (RelativeLayout) view.findViewById(R.id.play_18);
        btn18a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        // play_18 stores 17, matching font_17.ttf in text18.
                        edit.putInt("counts_f",17);
                        edit.commit();
                    }
                });

        RelativeLayout btn19a = (RelativeLayout) view.findViewById(R.id.play_19);
        btn19a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",18);
                        edit.commit();
                    }
                });

        RelativeLayout btn20a = (RelativeLayout) view.findViewById(R.id.play_20);
        btn20a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",19);
                        edit.commit();
                    }
                });

        RelativeLayout btn21a = (RelativeLayout) view.findViewById(R.id.play_21);
        btn21a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",20);
                        edit.commit();
                    }
                });
        RelativeLayout btn22a = (RelativeLayout) view.findViewById(R.id.play_22);
        btn22a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",21);
                        // play_22 stores 21, matching font_21.TTF in text22.
                        edit.commit();
                    }
                });

        RelativeLayout btn23a = (RelativeLayout) view.findViewById(R.id.play_23);
        btn23a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        edit.putInt("counts_f",22);
                        edit.commit();
                    }
                });

        RelativeLayout btn24a = (RelativeLayout) view.findViewById(R.id.play_24);
        btn24a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        SharedPreferences.Editor edit = font_Sh.edit();
                        // The last row stores 23, the highest value any row here writes. The
                        // values written by this class therefore span 0 to 23, one per preview.
                        edit.putInt("counts_f",23);
                        edit.commit();
                    }
                });

        // The anonymous listeners hold references to this fragment and read font_Sh when clicked,
        // so they stay tied to this instance for as long as the view lives.
        return view;
    }

}
