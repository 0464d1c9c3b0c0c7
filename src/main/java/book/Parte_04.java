/*
 * Shows a list of MFood records read through MDBAdapter and opens ShowAN with the tapped one.
 * onCreate opens the database. If getAllContacts returns nothing, it copies the bundled asset db1
 * beside the database file, reads again, and then narrows the list to findContacts("part_04",
 * "cat"). onPause saves the scroll position and closes the database. onResume reopens it, reloads
 * the list and restores the position.
 */
package book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.android.softkeyboard.R;
import com.obbetia.effects.T;
import com.obbetia.listview.Obbetia_ListView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Parte_04 extends AppCompatActivity {

	/**
	 * The list the adapter was last built from; each reassignment is followed by refreshDisplay,
	 * so row positions index it directly.
	 */
	List<MFood> smss;
	MDBAdapter db;
	/**
	 * Picks the query onResume runs: the category list when true, favourites otherwise; this class
	 * only sets it to true.
	 */
	boolean isAll;
	private Obbetia_ListView lv;
	private ListView lv2;
	int currentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainx);

		lv = (Obbetia_ListView) findViewById(R.id.listview);

		lv.setTransitionEffect(new T());


		// OnItemClickListener
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				MFood dastan = smss.get(position);
				Intent twoIntent = new Intent(Parte_04.this, ShowAN.class);
				twoIntent.putExtra("thisdastan", dastan);
				Parte_04.this.startActivity(twoIntent);
			}
		});


		FrameLayout btn01 = (FrameLayout) findViewById(R.id.back);
		btn01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});



		isAll = true;

		db = new MDBAdapter(getBaseContext());

		db.open();
		smss = db.getAllContacts();

		// An empty result is taken as a database with no content, so the asset is copied and the
		// query rerun.
		if (smss.size() == 0) {
			// getParent yields the directory holding the database file, so db1 is written beside
			// it.
			String outFileName = getDatabasePath(MDBAdapter.DATABASE_NAME).getParent();
			InputStream in = null;
			try {    //this is from assets
				in = getBaseContext().getAssets().open("db1");
				FileOutputStream out = new FileOutputStream(outFileName + "/" + "db1");
				CopyDB(in, out);
				Log.i("DEVLOG", "db copy shod");
				smss = db.getAllContacts();
				refreshDisplay();
				Log.i("DEVLOG", smss.size() + "= tedad smss");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			refreshDisplay();
		}

		// Whichever branch ran above, the list shown is replaced by the part_04 category query.
		smss = db.findContacts("part_04", "cat");
		refreshDisplay();
	}


	public void refreshDisplay() {
		Log.i("DEVLOG", smss.size() + "= tedad smss");
		ArrayAdapter<MFood> adapter = new MBaseAdapter(this, smss);
		lv.setAdapter(adapter);
	}


	protected void onListItemClick(ListView l, View v, int position, long id) {
		MFood dastan = smss.get(position);
		Intent twoIntent = new Intent(Parte_04.this, ShowAN.class);
		twoIntent.putExtra("thisdastan", dastan);
		Parte_04.this.startActivity(twoIntent);
	}

	/**
	 * For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes, since only the count
	 * each read returns is written; both streams are closed once read signals the end.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
		//copy 1K bytes at a time
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Save the first visible list position
		currentPosition = lv.getFirstVisiblePosition();
		db.close();
	}

	@Override
	protected void onResume() {
		super.onResume();

		//go to the list position
		lv.post(new Runnable() {
			@Override
			public void run() {
				// Posted, so it runs after onResume returns and the adapter set by refreshDisplay
				// is already in place.
				lv.setSelection(currentPosition);
			}
		});

		db.open();
		if (isAll) {
			smss = db.findContacts("part_04", "cat");
		} else {
			smss = db.findFAVContacts();

		}
		refreshDisplay();
	}


}
