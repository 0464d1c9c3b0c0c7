/*
 * Creates and opens the "news" SQLite database at version 1 and inserts one row for each News
 * object it is given. The only table it creates is News, but addContact takes the target table
 * name from the caller.
 */
package ixnoza;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the news that push messages of type 5 bring, in the table News.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    public DatabaseHandler(Context context) {
        super(context, "news", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id itself; addContact supplies only the four text columns, and any of them
        // may be stored as null.
        db.execSQL("CREATE TABLE News (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " message TEXT, link TEXT, emotion TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addContact(News news, String table) {
        ContentValues values = new ContentValues();
        values.put("title", news.title);
        values.put("message", news.message);
        values.put("link", news.link);
        values.put("emotion", news.emotion);
        SQLiteDatabase db = getWritableDatabase();
        // A failed row, for example one aimed at an unknown table name, is reported by insert as
        // -1 rather than as an exception. The database is closed after every single insert.
        db.insert(table, null, values);
        db.close();
    }
}
