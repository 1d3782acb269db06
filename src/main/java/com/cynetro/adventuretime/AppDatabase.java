/*
 * Room database holding one FavoriteMod table, reached through FavoriteModDao.
 */
package com.cynetro.adventuretime;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = FavoriteMod.class, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteModDao FavoriteModDao();
}
