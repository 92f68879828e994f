/*
 * Stores bookmarked videos in one SQLite table, at schema version 8, through SQLiteOpenHelper.
 * addBookmark writes the fields of a VideoModel into named columns and adds a fixed favourite
 * flag. getBookmarks reads every row back into new VideoModel objects in cursor order, and
 * removeBookmark deletes rows by id. onUpgrade drops the table and creates it again, so raising
 * the version throws away every stored bookmark.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class BookmarkDatabase extends SQLiteOpenHelper {
    public BookmarkDatabase(Context context) {
        // Passing a higher version number than the one on disk makes SQLiteOpenHelper call
        // onUpgrade, which clears the table instead of migrating it.
        super(context, "AppVideoStatus", null, 8);
    }

    /**
     * Builds one VideoModel per row of the table. On an empty table moveToFirst returns false, so
     * an empty list is returned.
     */
    public ArrayList<VideoModel> getBookmarks() {

        ArrayList<VideoModel> bookmarks = new ArrayList<VideoModel>();
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM " + "bookmark", null);
        if (cursor.moveToFirst()) {
            do {
                VideoModel video = new VideoModel();
                // Columns are looked up by name, so their order in the CREATE statement doesn't
                // matter; the is_fav column is not read back.
                video.setId(cursor.getString(cursor.getColumnIndex("id")));
                video.setName(cursor.getString(cursor.getColumnIndex("name")));
                video.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
                video.setVideoUrl(cursor.getString(cursor.getColumnIndex("videourl")));
                video.setTag(cursor.getString(cursor.getColumnIndex("tag")));
                video.setDownloads(cursor.getString(cursor.getColumnIndex("downloads")));
                video.setView(cursor.getString(cursor.getColumnIndex("view")));
                video.setShare(cursor.getString(cursor.getColumnIndex("share")));
                video.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                video.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
                bookmarks.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return bookmarks;

    }

    public void addBookmark(VideoModel video) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", video.getId());
        contentValues.put("name", video.getName());
        contentValues.put("imgurl", video.getImgUrl());
        contentValues.put("videourl", video.getVideoUrl());
        contentValues.put("tag", video.getTag());
        contentValues.put("downloads", video.getDownloads());
        contentValues.put("view", video.getView());
        contentValues.put("share", video.getShare());
        contentValues.put("status", video.getStatus());
        contentValues.put("datetime", video.getDatetime());
        // Every inserted row gets is_fav "1". Because id is an INTEGER PRIMARY KEY, inserting a
        // video whose id is already stored fails and insert returns -1 instead of throwing.
        contentValues.put("is_fav", "1");
        db.insert("bookmark", null, contentValues);
        db.close(); // Closing database connection

    }


    public void removeBookmark(String id) {

        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a query argument; if no row matches, nothing changes.
        db.delete("bookmark", "id" + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {

        // Only id is typed INTEGER; counts such as downloads, view and share are stored as TEXT,
        // matching the String getters used in addBookmark.
        sQLiteDatabase.execSQL("CREATE TABLE " + "bookmark" + "(id INTEGER PRIMARY KEY,name TEXT,imgurl TEXT,videourl TEXT,tag TEXT,downloads TEXT,view TEXT,share TEXT,status TEXT,datetime TEXT,is_fav TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        this.onCreate(db);
    }
}
