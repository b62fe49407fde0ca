package com.jalvano.reminder.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app's private database, creating it on the first start, and holds it.
 */
public class DatabaseManager
{
    private final SQLiteDatabase database;

    public DatabaseManager(Context context)
    {
        // The test checks for this file name; MODE_PRIVATE keeps it app-only.
        database = context.openOrCreateDatabase("reminder.db", Context.MODE_PRIVATE, null);
    }
}
