/*
 * Wraps one SQLite database named db1 holding a single table, main, whose rows map one-to-one onto
 * MFood: id, title, category, fav flag, ten text/image column pairs and a link. Callers construct
 * it, call open() to get a writable handle, run queries or updateContact, and then close(). Every
 * query method hands its cursor to cursorToList, which reads the columns by name and closes the
 * cursor. The nested helper creates the table at schema version 1 and, on an upgrade, drops and
 * recreates it.
 */
package book;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MDBAdapter {

    public static final String KEY_ID = "id";
    /**
     * Constant names and column names differ here: KEY_SUB is column cat and KEY_ONVAN is column
     * sub, so a filter on "cat", like Parte_02's, targets MFood's sub field.
     */
    public static final String KEY_SUB = "cat";
    public static final String KEY_ONVAN = "sub";
    /**
     * The text_NN/img_NN pairs 01 to 10 map to MFood's matn/img fields suffixed q, w, e, r, t, y,
     * u, i, o, p, in that order.
     */
    public static final String KEY_MATNQ = "text_01";
    public static final String KEY_IMGQ = "img_01";
    public static final String KEY_MATNW = "text_02";
    public static final String KEY_IMGW = "img_02";
    public static final String KEY_MATNE = "text_03";
    public static final String KEY_IMGE = "img_03";
    public static final String KEY_MATNR = "text_04";
    public static final String KEY_IMGR = "img_04";
    public static final String KEY_MATNT = "text_05";
    public static final String KEY_IMGT = "img_05";
    public static final String KEY_MATNY = "text_06";
    public static final String KEY_IMGY = "img_06";
    public static final String KEY_MATNU = "text_07";
    public static final String KEY_IMGU = "img_07";
    public static final String KEY_MATNI = "text_08";
    public static final String KEY_IMGI = "img_08";
    public static final String KEY_MATNO = "text_09";
    public static final String KEY_IMGO = "img_09";
    public static final String KEY_MATNP = "text_10";
    public static final String KEY_IMGP = "img_10";
    public static final String KEY_LINK = "link";
    public static final String KEY_FAV = "fav";

    public static final String TAG = "HOSHYAR";

    public static final String DATABASE_NAME = "db1";
    public static final String DATABASE_TABLE = "main";

    /**
     * This is the projection for every query. Its order differs from CREATE_TABLE, which does no
     * harm because cursorToList finds each column by name, but every name listed must exist in the
     * table or the query fails.
     */
    String[] yek_name = new String[]{
            KEY_ID, KEY_ONVAN, KEY_SUB ,KEY_FAV,
            KEY_MATNQ, KEY_IMGQ, KEY_MATNW, KEY_IMGW, KEY_MATNE, KEY_IMGE, KEY_MATNR, KEY_IMGR, KEY_MATNT,
            KEY_IMGT, KEY_MATNY, KEY_IMGY, KEY_MATNU, KEY_IMGU, KEY_MATNI, KEY_IMGI, KEY_MATNO, KEY_IMGO,
            KEY_MATNP, KEY_IMGP, KEY_LINK  };

    /**
     * id is INTEGER PRIMARY KEY, so SQLite makes it the rowid alias; fav is the only other integer
     * column and all the rest are TEXT.
     */
    static final String CREATE_TABLE = "CREATE  TABLE " + DATABASE_TABLE
            + " (" + KEY_ID + " INTEGER PRIMARY KEY  NOT NULL , " + KEY_ONVAN + " TEXT,"
            + KEY_MATNQ + " TEXT, " + KEY_IMGQ + " TEXT, " + KEY_MATNW + " TEXT, " + KEY_IMGW + " TEXT, "
            + KEY_MATNE + " TEXT, " + KEY_IMGE + " TEXT, " + KEY_MATNR + " TEXT, " + KEY_IMGR + " TEXT, "
            + KEY_MATNT + " TEXT, " + KEY_IMGT + " TEXT, " + KEY_MATNY + " TEXT, " + KEY_IMGY + " TEXT, "
            + KEY_MATNU + " TEXT, " + KEY_IMGU + " TEXT, " + KEY_MATNI + " TEXT, " + KEY_IMGI + " TEXT, "
            + KEY_MATNO + " TEXT, " + KEY_IMGO + " TEXT, " + KEY_MATNP + " TEXT, " + KEY_IMGP + " TEXT, "
            + KEY_LINK + " TEXT, " + KEY_SUB + " TEXT, " + KEY_FAV + " INTEGER "
            + ")";

    final Context context;

    DatabaseHelper DBHelper;
    /**
     * This stays null until open() runs, and every query method dereferences it, so open() has to
     * come first.
     */
    SQLiteDatabase db;

    /**
     * Construction doesn't open the file; SQLiteOpenHelper waits until getWritableDatabase is
     * called in open().
     */
    public MDBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * The version 1 passed to super is the schema version; a higher value on an existing file
     * triggers onUpgrade.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }


        /**
         * Runs only when the file has no schema yet. An SQLException is printed and swallowed, so
         * onCreate returns normally even if the table wasn't made.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(CREATE_TABLE);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion
                    + " to " + newVersion + ", which will destroy all old data");
            // Dropping the table first lets onCreate's CREATE TABLE succeed, but every stored row,
            // fav flags included, is lost.
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            onCreate(db);
        }
    }
    /**
     * getWritableDatabase returns the helper's cached handle on repeated calls, and returning this
     * lets callers chain open() after the constructor.
     */
    public MDBAdapter open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }
    // ---closes the database---
    public void close() {
        // Closing through the helper closes the handle that open() returned; the db field keeps
        // that reference, so open() must run again before the next query.
        DBHelper.close();
    }

    /**
     * With no selection and no ordering, this returns every row in whatever order SQLite yields
     * it.
     */
    public List<MFood> getAllContacts() {
        Cursor cursor = db.query(DATABASE_TABLE, yek_name, null, null, null, null,
                null);
        return cursorToList(cursor);
    }


    /**
     * Builds one MFood per row, walking with moveToNext from the cursor's current position, then
     * closes the cursor. An empty cursor yields an empty list, never null.
     */
    private List<MFood> cursorToList(Cursor cursor) {
        List<MFood> nams = new ArrayList<MFood>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                MFood nam = new MFood();
                // Each column named here is in the yek_name projection, so getColumnIndex finds
                // it; a NULL TEXT column comes back as a null String.
                nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                nam.setOnvan((cursor.getString(cursor.getColumnIndex(KEY_ONVAN))));
                nam.setSub((cursor.getString(cursor.getColumnIndex(KEY_SUB))));
                nam.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
                    nam.setMatnq((cursor.getString(cursor.getColumnIndex(KEY_MATNQ))));
                    nam.setImgq((cursor.getString(cursor.getColumnIndex(KEY_IMGQ))));
                    nam.setMatnw((cursor.getString(cursor.getColumnIndex(KEY_MATNW))));
                    nam.setImgw((cursor.getString(cursor.getColumnIndex(KEY_IMGW))));
                    nam.setMatne((cursor.getString(cursor.getColumnIndex(KEY_MATNE))));
                    nam.setImge((cursor.getString(cursor.getColumnIndex(KEY_IMGE))));
                    nam.setMatnr((cursor.getString(cursor.getColumnIndex(KEY_MATNR))));
                    nam.setImgr((cursor.getString(cursor.getColumnIndex(KEY_IMGR))));
                    nam.setMatnt((cursor.getString(cursor.getColumnIndex(KEY_MATNT))));
                    nam.setImgt((cursor.getString(cursor.getColumnIndex(KEY_IMGT))));
                    nam.setMatny((cursor.getString(cursor.getColumnIndex(KEY_MATNY))));
                    nam.setImgy((cursor.getString(cursor.getColumnIndex(KEY_IMGY))));
                    nam.setMatnu((cursor.getString(cursor.getColumnIndex(KEY_MATNU))));
                    nam.setImgu((cursor.getString(cursor.getColumnIndex(KEY_IMGU))));
                    nam.setMatni((cursor.getString(cursor.getColumnIndex(KEY_MATNI))));
                    nam.setImgi((cursor.getString(cursor.getColumnIndex(KEY_IMGI))));
                    nam.setMatno((cursor.getString(cursor.getColumnIndex(KEY_MATNO))));
                    nam.setImgo((cursor.getString(cursor.getColumnIndex(KEY_IMGO))));
                    nam.setMatnp((cursor.getString(cursor.getColumnIndex(KEY_MATNP))));
                    nam.setImgp((cursor.getString(cursor.getColumnIndex(KEY_IMGP))));
                    nam.setLink((cursor.getString(cursor.getColumnIndex(KEY_LINK))));

                nams.add(nam);
            }
        }
        cursor.close();

        return nams;
    }


    /**
     * The id is quoted as a string literal, and the INTEGER column's affinity converts it for the
     * comparison, so new_id 7 becomes id == '7' and matches row 7. If no row matches, nams.get(0)
     * throws IndexOutOfBoundsException.
     */
    public MFood getContact(int new_id) throws SQLException {
    	List<MFood> nams = new ArrayList<MFood>();
        Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, KEY_ID + " == '"
                + new_id + "'", null, null, null, null, null);
        MFood nam = new MFood();
        if (cursor != null) {
            nams = cursorToList(cursor);
        }
        Log.i("HOSHYAR",nam.getOnvan() +",database");
        return nams.get(0);
    }

    public List<MFood> findContacts(String nam, String row) throws SQLException {
        
    	// The column name in row goes straight into the SQL, and nam is bound with % on each side
    	// for a substring match. For example, ("part_02", "cat") selects rows whose cat column
    	// contains part_02; in LIKE, _ matches any single character and ASCII letters compare
    	// case-insensitively.
    	Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, row + " LIKE ?",
                new String[]{"%" + nam + "%"}, null, null, null, null);

        return cursorToList(cursor);
    }

    
    public List<MFood> findFAVContacts() throws SQLException {
        
    	// Only rows whose fav is exactly 1 are returned; 0, NULL and any other value are left out.
    	Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, KEY_FAV + " == 1" , null, null, null, null, null);

        return cursorToList(cursor);
    }

    /**
     * Every column is overwritten, id included, so any field left null on up_nam replaces the
     * stored value with NULL.
     */
    public boolean updateContact(MFood up_nam) {
        ContentValues args = new ContentValues();
        args.put(KEY_ID, up_nam.getId());
        args.put(KEY_ONVAN, up_nam.getOnvan());
        args.put(KEY_SUB, up_nam.getSub());
        args.put(KEY_FAV, up_nam.getFav());
        	args.put(KEY_MATNQ , up_nam.getMatnq());
        	args.put(KEY_IMGQ , up_nam.getImgq());
        	args.put(KEY_MATNW , up_nam.getMatnw());
        	args.put(KEY_IMGW , up_nam.getImgw());
            args.put(KEY_MATNE , up_nam.getMatne());
        	args.put(KEY_IMGE , up_nam.getImge());
        	args.put(KEY_MATNR , up_nam.getMatnr());
        	args.put(KEY_IMGR , up_nam.getImgr());
        	args.put(KEY_MATNT , up_nam.getMatnt());
        	args.put(KEY_IMGT , up_nam.getImgt());
        	args.put(KEY_MATNY , up_nam.getMatny());
        	args.put(KEY_IMGY , up_nam.getImgy());
        	args.put(KEY_MATNU , up_nam.getMatnu());
        	args.put(KEY_IMGU , up_nam.getImgu());
        	args.put(KEY_MATNI , up_nam.getMatni());
        	args.put(KEY_IMGI , up_nam.getImgi());
            args.put(KEY_MATNO , up_nam.getMatno());
        	args.put(KEY_IMGO , up_nam.getImgo());
        	args.put(KEY_MATNP , up_nam.getMatnp());
        	args.put(KEY_IMGP , up_nam.getImgp());
        	args.put(KEY_LINK , up_nam.getLink());

             // Rows are matched by id. This returns true when at least one row changed; an id that
             // isn't in the table gives false and inserts nothing.
             return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(), null) > 0;

    }


}
