/*
 * Builds a screen of selectable cards. It inflates the ly_m layout, gives each card's title,
 * description and select labels a typeface loaded from an asset font, and attaches a click
 * listener to five card containers. Each click opens a warning dialog. Confirming it writes a
 * fixed string under pref_keyboard_layout into the shared preferences held in Application.sh, then
 * turns the same dialog into a success message. That stored string is the only state the screen
 * changes, so whatever reads the preference decides what each selection means. A helper beside
 * this flow asks the package manager whether a package is installed.
 */
package material;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android.softkeyboard.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import obbetia.ku_key.Application;

/**
 * Fragment hosting the card screen; every view and listener is a local created afresh in each
 * onCreateView call, so none is kept in fields between calls.
 */
public class Fragment_01 extends Fragment {
    SharedPreferences shared;
    String id;
    String premium_theme;
    String premium;
    ImageView image;
    /**
     * Adds nothing beyond the default Fragment creation; all setup waits for onCreateView, when
     * the layout exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the fragment needs its view. getActivity() supplies the assets and the dialog
     * context, so this relies on the fragment being attached, which holds while the framework
     * calls onCreateView. Any id missing from ly_m makes findViewById return null, and the
     * following setTypeface or setOnClickListener call then throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragments
        View view = inflater.inflate(R.layout.ly_m, container, false);
        // Typeface.createFromAsset throws a RuntimeException if the font file is not among the
        // app's assets, so the name must match an asset exactly.
        Typeface material_f_b
                = Typeface.createFromAsset(
                getActivity().getAssets(),
                "UniQAIDAR_SAMAN.ttf");

        // Loaded from the same asset file as material_f_b, so the two faces draw identical glyphs
        // even though they are applied to different labels.
        Typeface material_f_r
                = Typeface.createFromAsset(
                getActivity().getAssets(),
                "UniQAIDAR_SAMAN.ttf");

        // Each card has three labels following the txt_title_NN, txt_desc_NN and txt_select_NN
        // pattern; the title and select labels take material_f_b and the description takes
        // material_f_r.
        TextView txt1 = (TextView) view.findViewById(R.id.txt_title_01);
        TextView txt2 = (TextView) view.findViewById(R.id.txt_desc_01);
        TextView txt3 = (TextView) view.findViewById(R.id.txt_select_01);

        txt1.setTypeface(material_f_b);
        txt2.setTypeface(material_f_r);
        txt3.setTypeface(material_f_b);

        // Card 04 repeats the same three-label styling; cards 05, 08 and 12 follow with their own
        // suffixes.
        TextView txt1_4 = (TextView) view.findViewById(R.id.txt_title_04);
        TextView txt2_4 = (TextView) view.findViewById(R.id.txt_desc_04);
        TextView txt3_4 = (TextView) view.findViewById(R.id.txt_select_04);

        txt1_4.setTypeface(material_f_b);
        txt2_4.setTypeface(material_f_r);
        txt3_4.setTypeface(material_f_b);

        TextView txt1_5 = (TextView) view.findViewById(R.id.txt_title_05);
        TextView txt2_5 = (TextView) view.findViewById(R.id.txt_desc_05);
        TextView txt3_5 = (TextView) view.findViewById(R.id.txt_select_05);

        txt1_5.setTypeface(material_f_b);
        txt2_5.setTypeface(material_f_r);
        txt3_5.setTypeface(material_f_b);

        // The stored layout number does not follow the ids' numbering (ry_button_01 stores "0",
        // ry_button_08 stores "8").
        RelativeLayout btn01= (RelativeLayout)view.findViewById(R.id.ry_button_01);

        // Only opens a confirmation dialog; nothing is written until its confirm button is
        // pressed, so closing the warning without confirming leaves the stored layout unchanged.
        btn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts as WARNING_TYPE with title, body and confirm texts that are
                // identical for all five cards; only the stored value differs between them.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u0647\u06d5\u06b5 \u0628\u0698\u0627\u0631\u062f\u0646\u06cc \u0634\u06ce\u0648\u06d5 !! ")
                        .setContentText("\u062a\u06c6 \u062f\u06b5\u0646\u064a\u0627\u06cc\u062a \u062a\u0627 \u0634\u06ce\u0648\u06d5\u06cc \u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0628\u06af\u06c6\u0695\u06ce\u064a\u062a\u061f")
                        .setConfirmText("\u0628\u06d5\u06b5\u06ce")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            // Runs on the main thread when confirm is pressed, so the preference
                            // edit always happens before the dialog switches to its success state.
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Application.sh must already be assigned when the user confirms,
                                // since edit() is called on it directly.
                                SharedPreferences.Editor ed = Application.sh.edit();
                                // Stores the layout number as a String, so readers must fetch it
                                // with getString and parse it themselves; getInt on this key would
                                // throw ClassCastException.
                                ed.putString("pref_keyboard_layout", "0");
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so other readers of Application.sh see
                                // the new value immediately, but no disk write failure is reported
                                // here.
                                ed.apply();
                                                // Reuses the open dialog instead of opening a second
                                                // one, swapping in success texts and the success
                                                // icon. Clearing the confirm listener means a second
                                                // press no longer rewrites the preference.
                                                sDialog.setTitleText("\u0643\u0631\u062f\u0627\u0631\u06d5\u0643\u06d5 \u0633\u06d5\u0631\u0643\u06d5\u0648\u062a\u0648\u0648 \u0628\u0648\u0648!")
                                                        .setContentText("\u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0695\u06ce\u0643 \u0628\u0648\u0648\u0647 !")
                                                        .setConfirmText("\u0628\u0627\u0634\u06d5 !")
                                                        .setConfirmClickListener(null)
                                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                            }
                        })
                        .show();
            }
        });



        // Card 04 stores "3", one less than its id suffix, and card 05 below stores "4" in the
        // same way.
        RelativeLayout btn04= (RelativeLayout)view.findViewById(R.id.ry_button_04);

        // Same confirm-then-store flow as card 01; only the written value differs.
        btn04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u0647\u06d5\u06b5 \u0628\u0698\u0627\u0631\u062f\u0646\u06cc \u0634\u06ce\u0648\u06d5 !! ")
                        .setContentText("\u062a\u06c6 \u062f\u06b5\u0646\u064a\u0627\u06cc\u062a \u062a\u0627 \u0634\u06ce\u0648\u06d5\u06cc \u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0628\u06af\u06c6\u0695\u06ce\u064a\u062a\u061f")
                        .setConfirmText("\u0628\u06d5\u06b5\u06ce")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                SharedPreferences.Editor ed = Application.sh.edit();
                                // Worked example: tapping ry_button_04 and confirming leaves
                                // pref_keyboard_layout equal to "3", replacing any value an
                                // earlier card wrote, because one key holds one value.
                                ed.putString("pref_keyboard_layout", "3");
                                ed.apply();

                                sDialog.setTitleText("\u0643\u0631\u062f\u0627\u0631\u06d5\u0643\u06d5 \u0633\u06d5\u0631\u0643\u06d5\u0648\u062a\u0648\u0648 \u0628\u0648\u0648!")
                                        .setContentText("\u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0695\u06ce\u0643 \u0628\u0648\u0648\u0647 !")
                                        .setConfirmText("\u0628\u0627\u0634\u06d5 !")
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
            }
        });


        RelativeLayout btn05= (RelativeLayout)view.findViewById(R.id.ry_button_05);

        btn05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u0647\u06d5\u06b5 \u0628\u0698\u0627\u0631\u062f\u0646\u06cc \u0634\u06ce\u0648\u06d5 !! ")
                        .setContentText("\u062a\u06c6 \u062f\u06b5\u0646\u064a\u0627\u06cc\u062a \u062a\u0627 \u0634\u06ce\u0648\u06d5\u06cc \u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0628\u06af\u06c6\u0695\u06ce\u064a\u062a\u061f")
                        .setConfirmText("\u0628\u06d5\u06b5\u06ce")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                SharedPreferences.Editor ed = Application.sh.edit();
                                // Confirming cards in any order leaves only the last confirmed
                                // value stored; for example, card 04 then card 05 ends with "4".
                                ed.putString("pref_keyboard_layout", "4");
                                ed.apply();

                                sDialog.setTitleText("\u0643\u0631\u062f\u0627\u0631\u06d5\u0643\u06d5 \u0633\u06d5\u0631\u0643\u06d5\u0648\u062a\u0648\u0648 \u0628\u0648\u0648!")
                                        .setContentText("\u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0695\u06ce\u0643 \u0628\u0648\u0648\u0647 !")
                                        .setConfirmText("\u0628\u0627\u0634\u06d5 !")
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
            }
        });

        // The card 08 labels are styled here, just before its button, in the same bold, regular,
        // bold order.
        TextView txt1_8 = (TextView) view.findViewById(R.id.txt_title_08);
        TextView txt2_8 = (TextView) view.findViewById(R.id.txt_desc_08);
        TextView txt3_8 = (TextView) view.findViewById(R.id.txt_select_08);

        txt1_8.setTypeface(material_f_b);
        txt2_8.setTypeface(material_f_r);
        txt3_8.setTypeface(material_f_b);

        RelativeLayout btn08= (RelativeLayout)view.findViewById(R.id.ry_button_08);

        btn08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog object, so no state carries between taps except the
                // stored preference.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u0647\u06d5\u06b5 \u0628\u0698\u0627\u0631\u062f\u0646\u06cc \u0634\u06ce\u0648\u06d5 !! ")
                        .setContentText("\u062a\u06c6 \u062f\u06b5\u0646\u064a\u0627\u06cc\u062a \u062a\u0627 \u0634\u06ce\u0648\u06d5\u06cc \u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0628\u06af\u06c6\u0695\u06ce\u064a\u062a\u061f")
                        .setConfirmText("\u0628\u06d5\u06b5\u06ce")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                SharedPreferences.Editor ed = Application.sh.edit();
                                ed.putString("pref_keyboard_layout", "8");
                                ed.apply();
                                sDialog.setTitleText("\u0643\u0631\u062f\u0627\u0631\u06d5\u0643\u06d5 \u0633\u06d5\u0631\u0643\u06d5\u0648\u062a\u0648\u0648 \u0628\u0648\u0648!")
                                        .setContentText("\u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0695\u06ce\u0643 \u0628\u0648\u0648\u0647 !")
                                        .setConfirmText("\u0628\u0627\u0634\u06d5 !")
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
            }
        });

        TextView txt1_12 = (TextView) view.findViewById(R.id.txt_title_12);
        TextView txt2_12 = (TextView) view.findViewById(R.id.txt_desc_12);
        TextView txt3_12 = (TextView) view.findViewById(R.id.txt_select_12);

        txt1_12.setTypeface(material_f_b);
        txt2_12.setTypeface(material_f_r);
        txt3_12.setTypeface(material_f_b);

        // Card 12 stores "12", matching its id suffix as card 08 does, while cards 01, 04 and 05
        // store one less than theirs.
        RelativeLayout btn12= (RelativeLayout)view.findViewById(R.id.ry_button_12);

        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u0647\u06d5\u06b5 \u0628\u0698\u0627\u0631\u062f\u0646\u06cc \u0634\u06ce\u0648\u06d5 !! ")
                        .setContentText("\u062a\u06c6 \u062f\u06b5\u0646\u064a\u0627\u06cc\u062a \u062a\u0627 \u0634\u06ce\u0648\u06d5\u06cc \u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0628\u06af\u06c6\u0695\u06ce\u064a\u062a\u061f")
                        .setConfirmText("\u0628\u06d5\u06b5\u06ce")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                SharedPreferences.Editor ed = Application.sh.edit();
                                ed.putString("pref_keyboard_layout", "12");
                                ed.apply();
                                sDialog.setTitleText("\u0643\u0631\u062f\u0627\u0631\u06d5\u0643\u06d5 \u0633\u06d5\u0631\u0643\u06d5\u0648\u062a\u0648\u0648 \u0628\u0648\u0648!")
                                        .setContentText("\u062a\u06d5\u062e\u062a\u06d5 \u0643\u0644\u064a\u0644\u06d5\u0643\u06d5 \u0695\u06ce\u0643 \u0628\u0648\u0648\u0647 !")
                                        .setConfirmText("\u0628\u0627\u0634\u06d5 !")
                                        .setConfirmClickListener(null)
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
            }
        });






        // Returned without a parent, because inflate was called with attachToRoot false; the
        // framework adds it to the container itself.
        return view;
    }




    /**
     * Reports whether the package manager knows a package with the given name; the parameter is
     * passed to getPackageInfo as a package name. Only whether that call returns or throws
     * NameNotFoundException decides the result; GET_ACTIVITIES just adds activity data to the
     * returned PackageInfo, which is discarded.
     */
    private boolean appInstalledOrNot(String uri) {
        // Needs the fragment to be attached, as getActivity() returns null otherwise and this line
        // would throw.
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            // Reaching the next line means the package was found; the returned info itself is not
            // needed.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            // A missing package is the only failure caught here; any other exception from the
            // package manager propagates to the caller.
            app_installed = false;
        }
        return app_installed ;
    }



}
