package com.cynetro.adventuretime;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Written by hand in the form Room's annotation processor generates (the processor can't run
 * beside the checked-in FavoriteModDao_Impl); Room.databaseBuilder loads it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile FavoriteModDao _favoriteModDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteInfo` (`id_mod` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_of_mod` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e60c2a9c9f531aec39c5f83b741e60f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavoriteInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteInfo.put("id_mod", new TableInfo.Column("id_mod", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteInfo.put("id_of_mod", new TableInfo.Column("id_of_mod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteInfo = new TableInfo("FavoriteInfo", _columnsFavoriteInfo, _foreignKeysFavoriteInfo, _indicesFavoriteInfo);
        final TableInfo _existingFavoriteInfo = TableInfo.read(_db, "FavoriteInfo");
        if (!_infoFavoriteInfo.equals(_existingFavoriteInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteInfo(com.cynetro.adventuretime.FavoriteMod).\n"
                  + " Expected:\n" + _infoFavoriteInfo + "\n"
                  + " Found:\n" + _existingFavoriteInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e60c2a9c9f531aec39c5f83b741e60f1", "02df3eab4ccceadc563ff8aec4c9f9cd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "FavoriteInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavoriteInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteModDao FavoriteModDao() {
    if (_favoriteModDao != null) {
      return _favoriteModDao;
    } else {
      synchronized(this) {
        if(_favoriteModDao == null) {
          _favoriteModDao = new FavoriteModDao_Impl(this);
        }
        return _favoriteModDao;
      }
    }
  }
}
