package com.cynetro.adventuretime;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "FavoriteInfo")//таблица с избранными модами
public class FavoriteMod {
    /**
     * id stays 0 until the row is inserted; the insert turns 0 into NULL so SQLite picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_mod")
    public long id;

    @ColumnInfo(name = "id_of_mod")
    public int id_of_mod;

    public FavoriteMod(int id_of_mod){
        this.id_of_mod = id_of_mod;
    }

    /**
     * No-arg constructor used when rows are read back from a cursor.
     */
    public FavoriteMod(){}

    public int getId_of_mod() {
        return id_of_mod;
    }

    public void setId_of_mod(int id_of_mod) {
        this.id_of_mod = id_of_mod;
    }

    @Override
    public String toString() {
        return "FavoriteMod{" +
                "id=" + id +
                ", id_of_mod='" + id_of_mod + '\'' +
                '}';
    }
}
