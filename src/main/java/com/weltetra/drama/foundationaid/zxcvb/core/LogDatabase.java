package com.weltetra.drama.foundationaid.zxcvb.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The Room database of the event log: one table, `Log`. Room finds its implementation,
 * LogDatabase_Impl, by name.
 */
public abstract class LogDatabase extends RoomDatabase {

    public abstract LogDao logDao();

    /**
     * Opens the database file of that name; analytics/LogReporter opens it once, in init, and keeps it.
     */
    public static LogDatabase getInstance(Context context, String name) {
        return Room.databaseBuilder(context.getApplicationContext(), LogDatabase.class, name).build();
    }
}
