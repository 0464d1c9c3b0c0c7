/*
 * Shows the rows of db1 whose cat column contains part_02 in a list with a transition effect, and
 * a tap opens ShowAN with that MFood as the "thisdastan" extra. On a first run, when the table is
 * empty, it copies the db1 file from assets into the app's database folder and queries again. The
 * activity keeps one MDBAdapter: onPause closes it, and onResume reopens it, reloads the list and
 * restores the first visible row.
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

public class Parte_02 extends AppCompatActivity {

    private Obbetia_ListView lv;
    private ListView lv2;
    List<MFood> smss;
    MDBAdapter db;
    int currentPosition;
    /**
     * Chooses the query onResume reloads with: true gives the part_02 category, false gives only
     * favourites. onCreate sets it to true.
     */
    boolean isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mainx);
        lv = (Obbetia_ListView) findViewById(R.id.listview);
        lv.setTransitionEffect(new T());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // smss is the list the adapter was built from, so position indexes the same row
                // that was drawn.
                MFood dastan = smss.get(position);

                Intent next = new Intent(Parte_02.this, ShowAN.class);
                next.putExtra("thisdastan", dastan);

                startActivity(next);
            }
        });

        FrameLayout btn01 = (FrameLayout) findViewById(R.id.back);
        btn01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        isAll = true;

        db = new MDBAdapter(getBaseContext());
        db.open();
        smss = db.getAllContacts();

        // A table with zero rows starts the copy of the bundled database file.
        if (smss.size() == 0) {
            // The folder where SQLiteOpenHelper keeps DATABASE_NAME, so the copy is the file it
            // reads.
            String destPath = getDatabasePath(MDBAdapter.DATABASE_NAME).getParent();
            try {
                // The destination name "db1" matches DATABASE_NAME, so the helper's next query
                // reads the copied file.
                this.CopyDB(getBaseContext().getAssets().open(
                        MDBAdapter.DATABASE_NAME), new FileOutputStream(destPath + "/" + "db1"));
                Log.i("HOSHYAR", "db copy shod");
                smss = db.getAllContacts();
                refreshDisplay();

                Log.i("HOSHYAR", smss.size() + "= tedad smss");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            refreshDisplay();
        }
        // Whichever branch ran, the list ends up filtered to part_02, so the earlier
        // refreshDisplay calls only show all rows briefly.
        smss = db.findContacts("part_02", "cat");
        refreshDisplay();
    }

    public void refreshDisplay() {

        Log.i("HOSHYAR", smss.size() + "= tedad smss");
        // A new adapter is made on every refresh, and favourite taps inside it change the objects
        // in smss and the database directly.
        ArrayAdapter<MFood> adapter = new MBaseAdapter(this, smss);
        lv.setAdapter(adapter);

    }
    
    
    

    protected void onListItemClick(ListView l, View v, int position, long id) {


        MFood dastan = smss.get(position);
        Intent next = new Intent(this, ShowAN.class);
        next.putExtra("thisdastan", dastan);
        startActivity(next);
    }


    public void CopyDB(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        // ---copy 1K bytes at a time---

        byte[] buffer = new byte[1024];
        int length;
        // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte asset, for
        // example, takes writes of 1024, 1024 and 452 bytes.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        inputStream.close();
        outputStream.close();
    }
    
    @Override
    protected void onPause()
    {
    	super.onPause();
    	// The scroll position is saved before the database is closed so that onResume can return
    	// to it.
    	currentPosition=lv.getFirstVisiblePosition();
    	db.close();
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Posting delays setSelection until after the adapter from the refreshDisplay call below
        // has been attached; calling it directly would run against the old adapter.
        lv.post(new Runnable() {
            @Override
            public void run() {
            	lv.setSelection(currentPosition);
            }
        });
        
        // The database must be reopened because onPause closed the helper; onResume also runs
        // right after onCreate, when the adapter is already open.
        db.open();
    	if(isAll){smss = db.findContacts("part_02", "cat");}
    	else{smss=db.findFAVContacts();}
    	refreshDisplay();
    }
}
