/*
 * Holds one process-wide Room database of NewsEntity rows, reached through bookmarkDao.
 */
package com.blastlystudios.modsformcpe.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.BookmarkDao;
import app.db.entity.NewsEntity;

@Database(entities = {NewsEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Built lazily; getDatabase is synchronized so two threads cannot build two instances.
    private static AppDatabase instance;

    public abstract BookmarkDao bookmarkDao();

    /** Queries may run on the main thread: the screens read bookmarks there. */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            // Using the application context keeps the singleton from holding an activity alive
            // after that activity ends.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "bookmarks.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
