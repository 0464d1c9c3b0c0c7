/*
 * Shows twenty sound entries, each with a select area and a play area, inside a support-library
 * Fragment. Tapping a select area goes to the fragment's own onClick. That method maps the tapped
 * view's id to a raw sound resource and plays it through one shared MediaPlayer, releasing the
 * previous player first. Tapping a play area shows a success dialog and saves that entry's
 * zero-based index under the key counts in the private count preferences file. The MediaPlayer
 * field is the state that onClick and onDestroy share, and onDestroy releases whatever player is
 * still held.
 */
package material;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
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

/**
 * The fragment is the single View.OnClickListener for all twenty select areas, so one switch in
 * onClick handles them instead of twenty separate listener objects.
 */
public class Fragment_02 extends Fragment implements View.OnClickListener {
	/**
	 * Assigned from the Prefs file each time onCreateView runs, so it is null until the view has
	 * been created at least once.
	 */
	SharedPreferences shared;
	/**
	 * Inside onClick, a local variable named id hides this field, so the sound choice made there
	 * never changes this field.
	 */
	String premium, premium_sounds, id;
	/**
	 * Snapshot of the stored counts value, taken once when the view is created; it is 0 when the
	 * count file has no counts key.
	 */
	private int count;
	/**
	 * All twenty play listeners capture this field rather than a local. It must therefore be
	 * assigned before any play click can fire, and onCreateView assigns it before it registers
	 * those listeners.
	 */
	private SharedPreferences sounds_Sh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * The one player this fragment holds; each select click releases it and replaces it, so this
	 * fragment plays at most one sound at a time.
	 */
	MediaPlayer mp;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.voice, container, false);
		// MODE_PRIVATE limits the file to this app; the same name returns the same preferences
		// object each time, so repeated view creation does not open new files.
		shared = getActivity().getSharedPreferences("Prefs",
				Context.MODE_PRIVATE);
		ImageView img06 = (ImageView) rootView.findViewById(R.id.img06);
		ImageView img07 = (ImageView) rootView.findViewById(R.id.img07);
		ImageView img08 = (ImageView) rootView.findViewById(R.id.img08);
		ImageView img09 = (ImageView) rootView.findViewById(R.id.img09);
		ImageView img10= (ImageView) rootView.findViewById(R.id.img10);
		ImageView img11= (ImageView) rootView.findViewById(R.id.img11);
		ImageView img12= (ImageView) rootView.findViewById(R.id.img12);
		ImageView img13= (ImageView) rootView.findViewById(R.id.img13);
		ImageView img14= (ImageView) rootView.findViewById(R.id.img14);
		ImageView img15= (ImageView) rootView.findViewById(R.id.img15);
		ImageView img16= (ImageView) rootView.findViewById(R.id.img16);
		ImageView img17= (ImageView) rootView.findViewById(R.id.img17);
		ImageView img18= (ImageView) rootView.findViewById(R.id.img18);
		ImageView img19= (ImageView) rootView.findViewById(R.id.img19);
		ImageView img20= (ImageView) rootView.findViewById(R.id.img20);
		
		
		// createFromAsset loads the font from the app's assets on every view creation and throws
		// if no asset has that exact name, so the file name must match the asset precisely.
		Typeface material_f_b = Typeface.createFromAsset(getActivity().getAssets(), "UniQAIDAR_SAMAN.ttf");
		// findViewById returns null for an id that is absent from R.layout.voice, and the
		// setTypeface and setOnClickListener calls below would then throw, so every id used here
		// must exist in that layout.
		TextView txt01 = (TextView) rootView.findViewById(R.id.text01);
		TextView txt02 = (TextView) rootView.findViewById(R.id.text02);
		TextView txt03 = (TextView) rootView.findViewById(R.id.text03);
		TextView txt04 = (TextView) rootView.findViewById(R.id.text04);
		TextView txt05 = (TextView) rootView.findViewById(R.id.text05);
		TextView txt06 = (TextView) rootView.findViewById(R.id.text06);
		TextView txt07 = (TextView) rootView.findViewById(R.id.text07);
		TextView txt08 = (TextView) rootView.findViewById(R.id.text08);
		TextView txt09 = (TextView) rootView.findViewById(R.id.text09);
		TextView txt010= (TextView) rootView.findViewById(R.id.text10);
		TextView txt011= (TextView) rootView.findViewById(R.id.text11);
		TextView txt012= (TextView) rootView.findViewById(R.id.text12);
		TextView txt013= (TextView) rootView.findViewById(R.id.text13);
		TextView txt014= (TextView) rootView.findViewById(R.id.text14);
		TextView txt015= (TextView) rootView.findViewById(R.id.text15);
		TextView txt016= (TextView) rootView.findViewById(R.id.text16);
		TextView txt017= (TextView) rootView.findViewById(R.id.text17);
		TextView txt018= (TextView) rootView.findViewById(R.id.text18);
		TextView txt019= (TextView) rootView.findViewById(R.id.text19);
		TextView txt020= (TextView) rootView.findViewById(R.id.text20);
		TextView txt021= (TextView) rootView.findViewById(R.id.text21);
		TextView txt022= (TextView) rootView.findViewById(R.id.text22);
		TextView txt023= (TextView) rootView.findViewById(R.id.text23);
		TextView txt024= (TextView) rootView.findViewById(R.id.text24);
		
		// Only txt01 to txt020 receive the loaded font; txt021 to txt024 keep whatever typeface
		// the layout gives them.
		txt01.setTypeface(material_f_b);// set the typeface.
		txt02.setTypeface(material_f_b);// set the typeface.
		txt03.setTypeface(material_f_b);// set the typeface.
		txt04.setTypeface(material_f_b);// set the typeface.
		txt05.setTypeface(material_f_b);// set the typeface.
		txt06.setTypeface(material_f_b);// set the typeface.
		txt07.setTypeface(material_f_b);// set the typeface.
		txt08.setTypeface(material_f_b);// set the typeface.
		txt09.setTypeface(material_f_b);// set the typeface.
		txt010.setTypeface(material_f_b);// set the typeface.
		txt011.setTypeface(material_f_b);// set the typeface.
		txt012.setTypeface(material_f_b);// set the typeface.
		txt013.setTypeface(material_f_b);// set the typeface.
		txt014.setTypeface(material_f_b);// set the typeface.
		txt015.setTypeface(material_f_b);// set the typeface.
		txt016.setTypeface(material_f_b);// set the typeface.
		txt017.setTypeface(material_f_b);// set the typeface.
		txt018.setTypeface(material_f_b);// set the typeface.
		txt019.setTypeface(material_f_b);// set the typeface.
		txt020.setTypeface(material_f_b);// set the typeface.
		
		// These select areas are the playback touch targets; their ids are exactly the case labels
		// that onClick switches on.
		RelativeLayout btn01 = (RelativeLayout) rootView
				.findViewById(R.id.select_01);
		RelativeLayout btn02 = (RelativeLayout) rootView
				.findViewById(R.id.select_02);
		RelativeLayout btn03 = (RelativeLayout) rootView
				.findViewById(R.id.select_03);
		RelativeLayout btn04 = (RelativeLayout) rootView
				.findViewById(R.id.select_04);
		RelativeLayout btn05 = (RelativeLayout) rootView.findViewById(R.id.select_05);
		RelativeLayout btn06 = (RelativeLayout) rootView.findViewById(R.id.select_06);
		RelativeLayout btn07 = (RelativeLayout) rootView.findViewById(R.id.select_07);
		RelativeLayout btn08 = (RelativeLayout) rootView.findViewById(R.id.select_08);
		RelativeLayout btn09 = (RelativeLayout) rootView.findViewById(R.id.select_09);
		RelativeLayout btn10 = (RelativeLayout) rootView.findViewById(R.id.select_10);
		RelativeLayout btn11 = (RelativeLayout) rootView.findViewById(R.id.select_11);
	 	RelativeLayout btn12 = (RelativeLayout) rootView.findViewById(R.id.select_12);
	 	RelativeLayout btn13 = (RelativeLayout) rootView.findViewById(R.id.select_13);
	 	RelativeLayout btn14 = (RelativeLayout) rootView.findViewById(R.id.select_14);
	 	RelativeLayout btn15 = (RelativeLayout) rootView.findViewById(R.id.select_15);
		RelativeLayout btn16 = (RelativeLayout) rootView.findViewById(R.id.select_16);
		RelativeLayout btn17 = (RelativeLayout) rootView.findViewById(R.id.select_17);
		RelativeLayout btn18 = (RelativeLayout) rootView.findViewById(R.id.select_18);
		RelativeLayout btn19 = (RelativeLayout) rootView.findViewById(R.id.select_19);
		RelativeLayout btn20 = (RelativeLayout) rootView.findViewById(R.id.select_20);
		
		// Registering the fragment itself means each tap arrives at onClick(View) with the tapped
		// layout as v, and its id chooses the sound.
		btn01.setOnClickListener(this);
		btn02.setOnClickListener(this);
		btn03.setOnClickListener(this);
		btn04.setOnClickListener(this);
		btn05.setOnClickListener(this);
		btn06.setOnClickListener(this);
		btn07.setOnClickListener(this);
		btn08.setOnClickListener(this);
		btn09.setOnClickListener(this);
		btn10.setOnClickListener(this);
		btn11.setOnClickListener(this);
		btn12.setOnClickListener(this);
		btn13.setOnClickListener(this);
		btn14.setOnClickListener(this);
		btn15.setOnClickListener(this);
		btn16.setOnClickListener(this);
		btn17.setOnClickListener(this);
		btn18.setOnClickListener(this);
		btn19.setOnClickListener(this);
		btn20.setOnClickListener(this);
		
		// The index is kept in a separate private file named count, apart from the Prefs file used
		// above.
		sounds_Sh = getActivity().getSharedPreferences("count",
				Context.MODE_PRIVATE);
		// getInt returns the default 0 when counts has never been stored, so on a fresh install
		// count is 0, the same value that play_01 writes.
		count = sounds_Sh.getInt("counts", 0);
		// Each play area gets its own anonymous listener because only the stored number differs
		// between areas; the dialog code is the same in all twenty.
		RelativeLayout btn01a = (RelativeLayout) rootView
				.findViewById(R.id.play_01);
		btn01a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog needs an Activity context; getActivity() returns null once the
				// fragment is detached, so this relies on the click arriving while the fragment is
				// attached.
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								// The confirm button only closes the dialog. show() returns at
								// once, so the preference write that follows runs without waiting
								// for the user to confirm.
								sDialog.dismiss();
							}
						})

				.show();
				// This click writes 0 to preferences but leaves the field count at the value read
				// in onCreateView. Each play button stores button number minus one: play_01 stores
				// 0 and play_20 stores 19.
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 0);
				// commit writes to disk synchronously on the UI thread and returns a boolean that
				// is not checked here; the in-memory value is visible to readers of the count file
				// immediately either way.
				ed.commit();
			}
		});
		RelativeLayout btn02a = (RelativeLayout) rootView
				.findViewById(R.id.play_02);
		btn02a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				// Example: tapping play_02 stores 1, so a later getInt("counts", 0) on the count
				// file returns 1 until another play area overwrites it.
				ed.putInt("counts", 1);
				ed.commit();
			}
		});
		RelativeLayout btn03a = (RelativeLayout) rootView
				.findViewById(R.id.play_03);
		btn03a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 2);
				ed.commit();
			}
		});
		RelativeLayout btn04a = (RelativeLayout) rootView
				.findViewById(R.id.play_04);
		btn04a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				// Each tap overwrites the single counts key, so only the most recent play tap is
				// remembered; tapping play_04 after play_02 leaves 3.
				ed.putInt("counts", 3);
				ed.commit();
			}
		});
		RelativeLayout btn05a = (RelativeLayout) rootView
				.findViewById(R.id.play_05);
		btn05a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 4);
				ed.commit();
			}
		});
		RelativeLayout btn06a = (RelativeLayout) rootView
				.findViewById(R.id.play_06);
		btn06a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 5);
				ed.commit();
			}
		});
		RelativeLayout btn07a = (RelativeLayout) rootView
				.findViewById(R.id.play_07);
		btn07a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 6);
				ed.commit();
			}
		});
		RelativeLayout btn08a = (RelativeLayout) rootView
				.findViewById(R.id.play_08);
		btn08a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 7);
				ed.commit();
			}
		});
		RelativeLayout btn09a = (RelativeLayout) rootView
				.findViewById(R.id.play_09);
		btn09a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 8);
				ed.commit();
			}
		});
		RelativeLayout btn10a = (RelativeLayout) rootView
				.findViewById(R.id.play_10);
		btn10a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 9);
				ed.commit();
			}
		});
		RelativeLayout btn11a = (RelativeLayout) rootView
				.findViewById(R.id.play_11);
		btn11a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				// play_11 stores 10, so the stored number stays one below the two-digit suffix of
				// the play id throughout the list.
				ed.putInt("counts", 10);
				ed.commit();
			}
		});
		RelativeLayout btn12a = (RelativeLayout) rootView
				.findViewById(R.id.play_12);
		btn12a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 11);
				ed.commit();
			}
		});
		RelativeLayout btn13a = (RelativeLayout) rootView
				.findViewById(R.id.play_13);
		btn13a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 12);
				ed.commit();
			}
		});
		RelativeLayout btn14a = (RelativeLayout) rootView
				.findViewById(R.id.play_14);
		btn14a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 13);
				ed.commit();
			}
		});
		RelativeLayout btn15a = (RelativeLayout) rootView
				.findViewById(R.id.play_15);
		btn15a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 14);
				ed.commit();
			}
		});
		RelativeLayout btn16a = (RelativeLayout) rootView
				.findViewById(R.id.play_16);
		btn16a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 15);
				ed.commit();
			}
		});
		RelativeLayout btn17a = (RelativeLayout) rootView
				.findViewById(R.id.play_17);
		btn17a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 16);
				ed.commit();
			}
		});
		RelativeLayout btn18a = (RelativeLayout) rootView
				.findViewById(R.id.play_18);
		btn18a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 17);
				ed.commit();
			}
		});
		RelativeLayout btn19a = (RelativeLayout) rootView
				.findViewById(R.id.play_19);
		btn19a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				ed.putInt("counts", 18);
				ed.commit();
			}
		});
		RelativeLayout btn20a = (RelativeLayout) rootView
				.findViewById(R.id.play_20);
		btn20a.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)

				.setTitleText("كردارەكە سەركەوتوو بوو!")
				.setContentText("تەختە كليلەكە ڕێك بووه !")
				.setConfirmText("باشە !")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.dismiss();
							}
						})

				.show();
				SharedPreferences.Editor ed = sounds_Sh.edit();
				// play_20 stores 19, the highest value any listener here writes, so the key only
				// ever holds a value from 0 to 19 as written by this fragment.
				ed.putInt("counts", 19);
				ed.commit();
			}
		});

		// The select listeners refer to this fragment and the play listeners to this fragment's
		// fields, so they stay valid for as long as the returned view is shown.
		return rootView;

	}

	
	/**
	 * Reached only from the twenty select areas, because the play areas have their own anonymous
	 * listeners.
	 */
	@Override
	public void onClick(View v) {
		// Seeding id with s_01 gives the local a definite value before the switch. Java requires
		// this because no default branch exists, and a click from an id not listed below therefore
		// plays s_01.
		int id = R.raw.s_01;
		// Example: tapping select_07 matches case R.id.select_07 and sets id to R.raw.s_07; the
		// break stops execution from falling into the select_08 case.
		switch (v.getId()) {
		case R.id.select_01:
			id = R.raw.s_01;
			break;
		case R.id.select_02:
			id = R.raw.s_02;
			break;
		case R.id.select_03:
			id = R.raw.s_03;
			break;
		case R.id.select_04:
			id = R.raw.s_04;
			break;
		case R.id.select_05:
			id = R.raw.s_05;
			break;
		case R.id.select_06:
			id = R.raw.s_06;
			break;
		case R.id.select_07:
			id = R.raw.s_07;
			break;
		case R.id.select_08:
			id = R.raw.s_08;
			break;
		case R.id.select_09:
			id = R.raw.s_09;
			break;
		case R.id.select_10:
			id = R.raw.s_10;
			break;
		case R.id.select_11:
			id = R.raw.s_11;
			break;
		case R.id.select_12:
			id = R.raw.s_12;
			break;
		case R.id.select_13:
			id = R.raw.s_13;
			break;
		case R.id.select_14:
			id = R.raw.s_14;
			break;
		case R.id.select_15:
			id = R.raw.s_15;
			break;
		case R.id.select_16:
			id = R.raw.s_16;
			break;
		case R.id.select_17:
			id = R.raw.s_17;
			break;
		case R.id.select_18:
			id = R.raw.s_18;
			break;
		case R.id.select_19:
			id = R.raw.s_19;
			break;
		case R.id.select_20:
			id = R.raw.s_20;
			break;
		
		}
		// Releasing before replacing frees the old player's native resources. Without this step
		// each tap would keep another player alive, and their sounds could overlap.
		if(mp!=null)
		mp.release();
		
		// create both loads and prepares the raw resource, so start can be called immediately
		// afterwards without a separate prepare step.
		mp=MediaPlayer.create(getActivity(), id);
		mp.start();
	}
	
	/**
	 * Returns true exactly when getPackageInfo finds a package with the name in uri. The lookup
	 * throws NameNotFoundException for an unknown name, and the catch turns that into false.
	 * GET_ACTIVITIES only adds activity details to the result, which this check never reads.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getActivity().getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	@Override
	public void onDestroy() {
		if(mp!=null)
			mp.release();
		super.onDestroy();
	}

	

}
