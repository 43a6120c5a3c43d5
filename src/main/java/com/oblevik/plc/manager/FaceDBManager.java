/*
 * The face library is kept in SQLite behind one process-wide helper. Rows are added one per
 * imported picture, read back in id order for matching, and removed by id.
 */
package com.oblevik.plc.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The face library: one row a user, with the picture's name and the face feature.
 */
public class FaceDBManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "face.db";
    private static final String TABLE = "users";
    private static FaceDBManager instance;

    public static class User {
        public long id;
        public String userName;
        public String imageName;
        public byte[] feature;
    }

    private FaceDBManager(Context context) {
        // The application context keeps the shared instance from holding on to a screen; the
        // schema is at version 1.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    public static synchronized FaceDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceDBManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when face.db is first created; user_name and feature must be present,
        // image_name may be null.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "user_name TEXT NOT NULL, image_name TEXT, feature BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addUser(String userName, String imageName, byte[] feature) {
        ContentValues values = new ContentValues();
        values.put("user_name", userName);
        values.put("image_name", imageName);
        values.put("feature", feature);
        // Returns the new row id, or -1 if the insert failed.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public List<User> queryUsers() {
        List<User> users = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"_id", "user_name", "image_name", "feature"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                User user = new User();
                user.id = cursor.getLong(0);
                user.userName = cursor.getString(1);
                user.imageName = cursor.getString(2);
                // The column indexes 0 to 3 follow the projection order given in the query above.
                user.feature = cursor.getBlob(3);
                users.add(user);
            }
        }
        return users;
    }

    public boolean deleteUser(long id) {
        // True only when a row with this id existed and was removed.
        return getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
