package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class BookmarkDatabase extends SQLiteOpenHelper {
    public BookmarkDatabase(Context context) {
        super(context, "AppVideoStatus", null, 8);
    }

    public ArrayList<VideoModel> getBookmarks() {

        ArrayList<VideoModel> galleryList = new ArrayList<VideoModel>();
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT  * FROM " + "bookmark", null);
        if (cursor.moveToFirst()) {
            do {
                VideoModel gModal = new VideoModel();
                gModal.setId(cursor.getString(cursor.getColumnIndex("id")));
                gModal.setName(cursor.getString(cursor.getColumnIndex("name")));
                gModal.setImgUrl(cursor.getString(cursor.getColumnIndex("imgurl")));
                gModal.setVideoUrl(cursor.getString(cursor.getColumnIndex("videourl")));
                gModal.setTag(cursor.getString(cursor.getColumnIndex("tag")));
                gModal.setDownloads(cursor.getString(cursor.getColumnIndex("downloads")));
                gModal.setView(cursor.getString(cursor.getColumnIndex("view")));
                gModal.setShare(cursor.getString(cursor.getColumnIndex("share")));
                gModal.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                gModal.setDatetime(cursor.getString(cursor.getColumnIndex("datetime")));
                galleryList.add(gModal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return galleryList;

    }

    public void addBookmark(VideoModel post) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", post.getId());
        contentValues.put("name", post.getName());
        contentValues.put("imgurl", post.getImgUrl());
        contentValues.put("videourl", post.getVideoUrl());
        contentValues.put("tag", post.getTag());
        contentValues.put("downloads", post.getDownloads());
        contentValues.put("view", post.getView());
        contentValues.put("share", post.getShare());
        contentValues.put("status", post.getStatus());
        contentValues.put("datetime", post.getDatetime());
        contentValues.put("is_fav", "1");
        db.insert("bookmark", null, contentValues);
        db.close(); // Closing database connection

    }


    public void removeBookmark(String cmd) {

        SQLiteDatabase db = getWritableDatabase();
        db.delete("bookmark", "id" + " = ?", new String[]{String.valueOf(cmd)});
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {

        sQLiteDatabase.execSQL("CREATE TABLE " + "bookmark" + "(id INTEGER PRIMARY KEY,name TEXT,imgurl TEXT,videourl TEXT,tag TEXT,downloads TEXT,view TEXT,share TEXT,status TEXT,datetime TEXT,is_fav TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS bookmark");
        this.onCreate(db);
    }
}
