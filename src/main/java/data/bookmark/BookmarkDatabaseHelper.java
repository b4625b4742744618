/*
 * SQLite store for bookmarks, kept in one table of auto-numbered id, title and URL in database
 * browser_db at schema version 1. Reads return each row as a single string with id, title and URL
 * joined by '!'. Each method opens the database and closes it again. An upgrade drops the table
 * and recreates it, so stored bookmarks are lost.
 */
package data.bookmark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class BookmarkDatabaseHelper extends SQLiteOpenHelper {
    public BookmarkDatabaseHelper(Context context) {
        super(context, "browser_db", null, 1);
    }

    public ArrayList<String> getBookmarks() {
        SQLiteDatabase db = this.getReadableDatabase();
        // SELECT * returns columns in table order, and the index-based reads below depend on that
        // order.
        Cursor cursor = db.rawQuery("SELECT * FROM bookmark_tbl", new String[]{});
        ArrayList<String> names = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the CREATE statement. For example, id 3 with title News
                // and URL u yields "3!News!u".
                names.add(cursor.getString(0) + "!" + cursor.getString(1) + "!" + cursor.getString(2));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        db.close();
        return names;
    }

    public void addBookmark(String title, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bookmark_title", title);
        values.put("urlBookmark", url);
        // insert returns -1 on failure instead of throwing, and that result is only logged.
        long id = db.insert("bookmark_tbl", null, values);
        db.close();
        Log.d("DBHelper", id == -1L ? "not inserted" : "inserted");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE bookmark_tbl(bookmark_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bookmark_title TEXT,urlBookmark TEXT)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmark_tbl");
        onCreate(db);
    }
}
