/*
 * Settings screen that lets the user choose categories and keeps that choice in sync with the
 * server. When the use_cat string resource is "true", onCreate requests the category list for the
 * registration email and fills the multi-select preference with names as entries and ids as
 * values. On first run it selects every category, sends that selection and opens the selector.
 * Every later change goes through updatePreference. The "is_cat_init" flag is set only after the
 * server answers SUCCESS, so the first-run path repeats until one save succeeds. One shared
 * progress dialog blocks the screen while each request runs.
 */
package ixnoza;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.widget.Adapter;

import com.example.android.softkeyboard.R;
import com.h6ah4i.android.compat.preference.MultiSelectListPreferenceCompat;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashSet;
import java.util.Set;

import material.IconTabsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class PreferenceActivity.
 */
@SuppressWarnings("deprecation")
public class PreferenceActivity extends android.preference.PreferenceActivity
{
	
	/** The key. */
	CharSequence[] key;
	
	/** The value. */
	CharSequence[] value;
	
	/** The cat. */
	MultiSelectListPreferenceCompat cat;
	
	/** The m orig summary text. */
	private String mOrigSummaryText;
	
	/** The sp. */
	SharedPreferences sp;
	
	/** The edit. */
	SharedPreferences.Editor edit;
	
	/**  is_cat_init preference key. */
	String IS_CAT_INIT = "is_cat_init";
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		sp = getSharedPreferences("GCM", MODE_PRIVATE);
		edit = sp.edit();
		
		// Not cancelable, so the screen stays blocked until a response handler calls cancel.
		mProgressDialog = new ProgressDialog(PreferenceActivity.this);
		mProgressDialog.setMessage("Loading...");
		mProgressDialog.setCancelable(false);
		
		cat = (MultiSelectListPreferenceCompat) findPreference("cat");
		
		// Any value other than "true" (case ignored) disables category selection and sends no
		// request.
		if (getResources().getString(R.string.use_cat).equalsIgnoreCase(
				"true"))
		{
			mProgressDialog.show();
			// param is created only in this branch. updatePreference reuses it and is reached only
			// from here, so it never sees a null param.
			param = new RequestParams();
			param.put("email", IconTabsActivity
					.getRegistrationEmail(getApplicationContext()));
			Api_web.get("getCategories.php", param,
					new AsyncHttpResponseHandler()
					{
						@Override
						public void onSuccess(String string)
						{
							// Collects every id so that a first-run user starts with all
							// categories selected.
							Set<String> mValues = new HashSet<String>();
							
							try
							{
								JSONArray ja = new JSONArray(string);
								
								key = new CharSequence[ja.length()];
								value = new CharSequence[ja.length()];
								
								// key and value are parallel arrays, so index i of key labels the
								// id at index i of value. For example,
								// [{"cat_name":"Sport","id":"3"}] gives entries [Sport] and values
								// [3].
								for (int i = 0; i < ja.length(); i++)
								{
									key[i] = ja.getJSONObject(i).getString(
											"cat_name");
									value[i] = ja.getJSONObject(i).getString(
											"id");
									mValues.add(ja.getJSONObject(i).getString(
											"id"));
								}
							}
							catch (Exception e)
							{
								// A malformed reply or a missing field is handled like a network
								// failure and leaves the list empty; return skips the first-run
								// logic.
								onFailure(e, string);
								return;
							}
							
							cat.setEntries(key);
							cat.setEntryValues(value);
							mProgressDialog.cancel();
							mOrigSummaryText = cat.getSummary().toString();
							
							// First run: select all categories and open the selector
							if (!sp.getBoolean(IS_CAT_INIT, false))
							{
								// The progress dialog was already cancelled, so this save runs
								// without it. The selector then opens so the user can narrow the
								// full selection.
								updatePreference(makeSummaryText("", mValues));
								cat.setValues(mValues);
								openPreference("cat");
							}
						}
						
						@Override
						public void onFailure(Throwable error, String content)
						{
							super.onFailure(error, content);
							// After any failed or unreadable response, empty arrays give a
							// selector with no choices.
							key = new CharSequence[0];
							value = new CharSequence[0];
							
							cat.setEntries(key);
							cat.setEntryValues(value);
							mProgressDialog.cancel();
						}
					});
			
			cat.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
			{
				
				@Override
				public boolean onPreferenceChange(Preference preference,
						Object newValue)
				{
					mProgressDialog.show();
					// newValue is the Set<String> of chosen ids and is sent before it is saved.
					// Returning true lets the preference store it even if the request later fails.
					mypref = makeSummaryText("", (Set<String>) newValue);
					updatePreference(mypref);
					// SET CATEGORIES
					
					return true;
				}
			});
		}
		else
		{
			cat.setEnabled(false);
			cat.setSummary("Categories selection is disabled by Admin!");
		}
		
	}
	
	/**
	 * Finds the preference screen that contains the preference with the given key.
	 * 
	 * @param key
	 *            the key
	 * @param screen
	 *            the screen to search, or null for the root screen
	 * @return the containing screen, or null if not found
	 */
	private PreferenceScreen findPreferenceScreenForPreference(String key,
			PreferenceScreen screen)
	{
		// A null screen starts the search at the root; recursive calls pass the nested screen.
		if (screen == null)
		{
			screen = this.getPreferenceScreen();
		}
		
		PreferenceScreen result = null;
		Adapter ada = screen.getRootAdapter();
		String prefKey;
		
		// Depth-first over the screen's adapter items. A direct key match returns this screen;
		// otherwise each nested PreferenceScreen is searched and the first hit wins. The class
		// check is exact, so subclasses of PreferenceScreen are not searched.
		for (int i = 0; i < ada.getCount(); i++)
		{
			prefKey = ((Preference) ada.getItem(i)).getKey();
			
			if (prefKey != null && prefKey.equals(key))
			{
				result = screen;
				break;
			}
			else if (ada.getItem(i).getClass().equals(PreferenceScreen.class))
			{
				result = findPreferenceScreenForPreference(key,
						(PreferenceScreen) ada.getItem(i));
				
				if (result != null)
				{
					break;
				}
			}
		}
		
		return result;
	}
	
	/** The param. */
	RequestParams param;
	
	/** The m progress dialog. */
	ProgressDialog mProgressDialog;
	
	/** The mypref. */
	String mypref;
	
	/**
	 * Update preference.
	 * 
	 * @param data
	 *            the data
	 */
	private void updatePreference(String data)
	{
		param.put("email", IconTabsActivity
				.getRegistrationEmail(getApplicationContext()));
		// The selection string is sent with the user's email, both put on the shared param from
		// onCreate.
		param.put("cat", data);
		Api_web.get("setCategories.php", param,
				new AsyncHttpResponseHandler()
				{
					@Override
					public void onSuccess(String string)
					{
						try
						{
							Log.d("SET CATEGORIES", string);
							// The dialog is closed before parsing, so even an unreadable reply
							// ends the wait. A reply whose status is not SUCCESS then passes with
							// no alert.
							mProgressDialog.cancel();
							JSONObject jsonObject = new JSONObject(string);
							
							String status = jsonObject.getString("status");
							if (status.equalsIgnoreCase("SUCCESS"))
							{
								if (!sp.getBoolean(IS_CAT_INIT, false))
								{
									edit.putBoolean(IS_CAT_INIT, true);
									edit.commit();
								}
								showAlert("Success", "Your Preference Updated!");
							}
						}
						catch (Exception e)
						{
							// Malformed JSON or a missing status field leads to the failure alert.
							onFailure(e, string);
						}
						
					}
					
					@Override
					public void onFailure(Throwable error, String content)
					{
						super.onFailure(error, content);
						if (mProgressDialog.isShowing())
						{
							mProgressDialog.cancel();
						}
						showAlert("Fail",
								"There is some problem. please try again later!");
					}
					
				});
	}
	
	/**
	 * Open preference.
	 * 
	 * @param key
	 *            the key
	 */
	private void openPreference(String key)
	{
		PreferenceScreen screen = findPreferenceScreenForPreference(key, null);
		
		if (screen != null)
		{
			// Simulates a tap on the preference's row, using its order as the adapter position,
			// which opens its selection dialog. Nothing happens if no screen holds the key.
			screen.onItemClick(null, null, findPreference(key).getOrder(), 0);
		}
	}
	
	/**
	 * Make summary text.
	 * 
	 * @param baseText
	 *            the base text
	 * @param values
	 *            the values
	 * @return the string
	 */
	public static String makeSummaryText(String baseText, Set<String> values)
	{
		
		// Delegates to Utils.sortedToString; the result is the string sent as the cat parameter.
		return Utils.sortedToString(values);
		
	}
	
	/**
	 * Show alert.
	 * 
	 * @param title
	 *            the title
	 * @param msg
	 *            the msg
	 */
	public void showAlert(String title, String msg)
	{
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
				.setPositiveButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.dismiss();
					}
				}).create().show();
	}
	
}
