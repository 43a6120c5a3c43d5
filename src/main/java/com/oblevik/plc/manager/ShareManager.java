/*
 * One app-wide instance reads and writes the private "face_share" preferences. The import sets the
 * flag, and getDBState reads false until it has been written.
 */
package com.oblevik.plc.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face library's state, kept in preferences: whether faces have been imported into it.
 */
public class ShareManager {
    private static final String PREFS = "face_share";
    private static final String DB_STATE = "db_state";
    private static ShareManager instance;
    private final SharedPreferences mPreferences;

    private ShareManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    public boolean getDBState() {
        return mPreferences.getBoolean(DB_STATE, false);
    }

    public void setDBState(boolean imported) {
        // apply updates the in-memory value at once and writes to disk in the background.
        mPreferences.edit().putBoolean(DB_STATE, imported).apply();
    }
}
