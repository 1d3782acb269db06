/*
 * Implements FavoriteModDao over a RoomDatabase with prepared SQL. The constructor builds one
 * statement holder per write: insert, delete by row key, update by row key, and delete by mod
 * number. Each write runs in its own transaction, which is marked successful only after the
 * statement runs, so an exception leaves it unmarked and endTransaction rolls it back. The two
 * reads build a query and walk a cursor into FavoriteMod objects, and they close the cursor and
 * release the query in finally.
 */
package com.cynetro.adventuretime;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteModDao_Impl implements FavoriteModDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteMod> __insertionAdapterOfFavoriteMod;

  private final EntityDeletionOrUpdateAdapter<FavoriteMod> __deletionAdapterOfFavoriteMod;

  private final EntityDeletionOrUpdateAdapter<FavoriteMod> __updateAdapterOfFavoriteMod;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromID;

  public FavoriteModDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMod = new EntityInsertionAdapter<FavoriteMod>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unsaved id of 0 into NULL, so SQLite assigns the next key; e.g.
        // new FavoriteMod(5) is stored with a fresh id_mod and id_of_mod 5. OR ABORT makes a key
        // clash throw.
        return "INSERT OR ABORT INTO `FavoriteInfo` (`id_mod`,`id_of_mod`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMod value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.id_of_mod);
      }
    };
    this.__deletionAdapterOfFavoriteMod = new EntityDeletionOrUpdateAdapter<FavoriteMod>(__db) {
      @Override
      public String createQuery() {
        // Matches only by id_mod, so the object must carry the key read from the table; a fresh
        // FavoriteMod with id 0 deletes nothing.
        return "DELETE FROM `FavoriteInfo` WHERE `id_mod` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMod value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFavoriteMod = new EntityDeletionOrUpdateAdapter<FavoriteMod>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice, as the new value and in WHERE, so the row keeps its key.
        return "UPDATE OR ABORT `FavoriteInfo` SET `id_mod` = ?,`id_of_mod` = ? WHERE `id_mod` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMod value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.id_of_mod);
        stmt.bindLong(3, value.id);
      }
    };
    this.__preparedStmtOfDeleteFromID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike delete, this removes every row with the given mod number, duplicates included.
        final String _query = "DELETE FROM FavoriteInfo WHERE id_of_mod = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(FavoriteMod favoriteMod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteMod.insert(favoriteMod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoriteMod favoriteMod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteMod.handle(favoriteMod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FavoriteMod favoriteMod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteMod.handle(favoriteMod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromID(int id_of_mod) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction and released in finally, so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id_of_mod);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromID.release(_stmt);
    }
  }

  @Override
  public List<FavoriteMod> getAll() {
    final String _sql = "SELECT * FROM FavoriteInfo";
    // The second argument is the count of bind parameters: 0 here and 1 in getFromID.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_mod");
      final int _cursorIndexOfIdOfMod = CursorUtil.getColumnIndexOrThrow(_cursor, "id_of_mod");
      // Columns are looked up by name, so a missing column throws instead of reading wrong data;
      // an empty table gives an empty list, not null.
      final List<FavoriteMod> _result = new ArrayList<FavoriteMod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMod _item;
        _item = new FavoriteMod();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.id_of_mod = _cursor.getInt(_cursorIndexOfIdOfMod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteMod getFromID(int id_of_mod) {
    final String _sql = "SELECT * FROM FavoriteInfo WHERE id_of_mod = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id_of_mod);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_mod");
      final int _cursorIndexOfIdOfMod = CursorUtil.getColumnIndexOrThrow(_cursor, "id_of_mod");
      final FavoriteMod _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteMod();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.id_of_mod = _cursor.getInt(_cursorIndexOfIdOfMod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
