/*
 * Builds a tools menu screen. It inflates the tools layout and gives five labels the same
 * typeface, loaded from KMagroon.ttf. Five rows each open one activity: Rogan, then Parte_02 to
 * Parte_05 in order. Each click starts the target activity from the hosting activity with a plain
 * explicit intent that carries no extras. A private helper asks the PackageManager whether a
 * package with a given name is installed.
 */
package material;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import book.Parte_02;
import book.Parte_03;
import book.Parte_04;
import book.Parte_05;
import book.Rogan;

import com.example.android.softkeyboard.R;

public class Fragment_04 extends Fragment {

    String premium;
    String premium_tools;
    String id;
    SharedPreferences shared;

    /**
     * Must stay public and take no arguments, because the framework recreates fragments through
     * this constructor.
     */
    public Fragment_04() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tools, container, false);


        // Loaded once per view creation and shared by all five labels. If the asset is missing,
        // createFromAsset throws a RuntimeException before any listener is set.
        Typeface material_f_b = Typeface.createFromAsset(getActivity().getAssets(), "KMagroon.ttf");

        TextView txt0 = (TextView) view.findViewById(R.id.textView0);
        TextView txt1 = (TextView) view.findViewById(R.id.textView1);
        TextView txt2 = (TextView) view.findViewById(R.id.textView2);
        TextView txt3 = (TextView) view.findViewById(R.id.textView3);
        TextView txt4 = (TextView) view.findViewById(R.id.textView4);


        txt0.setTypeface(material_f_b);
        txt1.setTypeface(material_f_b);
        txt2.setTypeface(material_f_b);
        txt3.setTypeface(material_f_b);
        txt4.setTypeface(material_f_b);

        RelativeLayout btn00a = (RelativeLayout) view.findViewById(R.id.ly00);
        btn00a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                                // Started from the hosting activity's context with no extras
                                // attached. Each further click pushes another instance unless the
                                // target's launch mode says otherwise.
                                Intent next = new Intent(getActivity(), Rogan.class);
                                startActivity(next);
                    }
                });


        RelativeLayout btn01a = (RelativeLayout) view.findViewById(R.id.ly01);
        btn01a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent next = new Intent(getActivity(), Parte_02.class);
                        startActivity(next);
                    }
                });

        RelativeLayout btn02a = (RelativeLayout) view.findViewById(R.id.ly02);
        btn02a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent next = new Intent(getActivity(), Parte_03.class);
                        startActivity(next);
                    }
                });

        RelativeLayout btn03a = (RelativeLayout) view.findViewById(R.id.ly03);
        btn03a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent next = new Intent(getActivity(), Parte_04.class);
                        startActivity(next);
                    }
                });

        RelativeLayout btn04a = (RelativeLayout) view.findViewById(R.id.ly04);
        btn04a.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent next = new Intent(getActivity(), Parte_05.class);
                        startActivity(next);
                    }
                });

        return view;
    }

    /**
     * Returns true when getPackageInfo finds the named package and false when it throws
     * NameNotFoundException. GET_ACTIVITIES only adds activity details to the returned info, which
     * is discarded, so the flag does not change the answer.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
