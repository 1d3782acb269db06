/*
 * Queries on the FavoriteInfo table; delete and update match on the row key, while getFromID and
 * deleteFromID match on the mod number.
 */
package com.cynetro.adventuretime;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FavoriteModDao {//функции взаимодействия с базой данных

    @Query("SELECT * FROM FavoriteInfo")
    List<FavoriteMod> getAll();

    @Insert
    void insert(FavoriteMod favoriteMod);

    @Delete
    void delete(FavoriteMod favoriteMod);

    @Update
    void update(FavoriteMod favoriteMod);

    /**
     * Returns null when no row has that mod number, and a single row when several do.
     */
    @Query("SELECT * FROM FavoriteInfo WHERE id_of_mod = :id_of_mod")
    FavoriteMod getFromID(int id_of_mod);

    @Query("DELETE FROM FavoriteInfo WHERE id_of_mod = :id_of_mod")
    void deleteFromID(int id_of_mod);

}
