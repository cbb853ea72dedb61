/*
 * Builds the SQLite open helper for the app's five tables, hands out one DAO instance per kind,
 * and reports table writes to Room's invalidation tracker. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create, drop and open the schema at version 1. onOpen stores the live
 * connection and starts change tracking before any registered callback runs. Each DAO getter
 * builds its implementation on first use and passes in this database, so the DAO shares its
 * transactions and tracker. clearAllTables empties every table in one transaction, then
 * checkpoints and compacts the file.
 */
package com.valnolia.move.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valnolia.move.data.db.dao.FavoritesDao;
import com.valnolia.move.data.db.dao.FavoritesDao_Impl;
import com.valnolia.move.data.db.dao.FilterDao;
import com.valnolia.move.data.db.dao.FilterDao_Impl;
import com.valnolia.move.data.db.dao.SearchObjectCalledDao;
import com.valnolia.move.data.db.dao.SearchObjectCalledDao_Impl;
import com.valnolia.move.data.db.dao.ViewedMapObjectDao;
import com.valnolia.move.data.db.dao.ViewedMapObjectDao_Impl;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao;
import com.valnolia.move.data.db.dao.ViewedSearchItemDao_Impl;

import java.util.HashMap;

/**
 * Room database for MoveDatabase, found by Room as MoveDatabase plus "_Impl". Tables and columns
 * carry the names the DAO implementations read and write. The identity hash is fixed for version 1:
 * a file created under another hash at the same version is refused when opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoveDatabase_Impl extends MoveDatabase {
  // Each DAO field is volatile, so a thread that reads it as non-null outside the lock also sees
  // the fully built object.
  private volatile ViewedSearchItemDao _viewedSearchItemDao;

  private volatile SearchObjectCalledDao _searchObjectCalledDao;

  private volatile ViewedMapObjectDao _viewedMapObjectDao;

  private volatile FilterDao _filterDao;

  private volatile FavoritesDao _favoritesDao;

  // Written into Room's master table when the file is created, and passed to RoomOpenHelper as
  // both the expected and the legacy hash.
  private static final String IDENTITY_HASH = "923acfccd18f2047f9064334bd0f3b35";

  // The two history tables share one column list.
  private static final String SEARCH_ITEM_COLUMNS = "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `address` TEXT NOT NULL, `images` TEXT NOT NULL, `details` TEXT NOT NULL, `coords` TEXT, `priceFormat` TEXT NOT NULL, `priceRub` INTEGER NOT NULL, `pricePerUnitFormat` TEXT NOT NULL, `pricePerUnitRub` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `publicDate` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `phone` TEXT NOT NULL, `bargainId` INTEGER NOT NULL, `buildingName` TEXT, `deadline` TEXT, `distance` TEXT, `isUnpublish` INTEGER NOT NULL)";

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version the file is created at or migrated to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this step run against a file that already holds the table without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_search_item` " + SEARCH_ITEM_COLUMNS);
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_object_called` " + SEARCH_ITEM_COLUMNS);
        // viewed_map_object and favorites use a plain INTEGER key without AUTOINCREMENT, so the
        // caller supplies the id and a repeated id collides.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_map_object` (`objectId` INTEGER NOT NULL, PRIMARY KEY(`objectId`))");
        // With AUTOINCREMENT, ids of deleted filter rows are never handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `map` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`favoriteId` INTEGER NOT NULL, PRIMARY KEY(`favoriteId`))");
        // The master table and its identity row are written after the app tables they describe.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      // Runs on a destructive migration: all five tables are dropped, then each registered
      // callback is told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `viewed_search_item`");
        _db.execSQL("DROP TABLE IF EXISTS `search_object_called`");
        _db.execSQL("DROP TABLE IF EXISTS `viewed_map_object`");
        _db.execSQL("DROP TABLE IF EXISTS `filter`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        // mCallbacks is null when the database was built without callbacks. The index loop visits
        // the callbacks in the order they were added.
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
        // The connection is stored and change tracking started before the callbacks run, so a
        // callback can already query through this database.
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
        // Clears any full-text sync triggers before tables are migrated.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the helper. The file is not opened until a
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps stay empty. Writes to the five listed
    // tables are what notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "viewed_search_item", "search_object_called", "viewed_map_object", "filter", "favorites");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM touch the whole file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `viewed_search_item`");
      _db.execSQL("DELETE FROM `search_object_called`");
      _db.execSQL("DELETE FROM `viewed_map_object`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `favorites`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run after the transaction ends, whether the deletes succeeded or
      // failed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this thread.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The fast path reads the volatile field without locking. The second check inside
  // synchronized(this) keeps two racing threads from both building a DAO. The other four getters
  // work the same way.
  @Override
  public ViewedSearchItemDao viewedSearchItemDao() {
    if (_viewedSearchItemDao != null) {
      return _viewedSearchItemDao;
    } else {
      synchronized(this) {
        if(_viewedSearchItemDao == null) {
          _viewedSearchItemDao = new ViewedSearchItemDao_Impl(this);
        }
        return _viewedSearchItemDao;
      }
    }
  }

  @Override
  public SearchObjectCalledDao searchObjectCalledDao() {
    if (_searchObjectCalledDao != null) {
      return _searchObjectCalledDao;
    } else {
      synchronized(this) {
        if(_searchObjectCalledDao == null) {
          _searchObjectCalledDao = new SearchObjectCalledDao_Impl(this);
        }
        return _searchObjectCalledDao;
      }
    }
  }

  @Override
  public ViewedMapObjectDao viewedMapObjectDao() {
    if (_viewedMapObjectDao != null) {
      return _viewedMapObjectDao;
    } else {
      synchronized(this) {
        if(_viewedMapObjectDao == null) {
          _viewedMapObjectDao = new ViewedMapObjectDao_Impl(this);
        }
        return _viewedMapObjectDao;
      }
    }
  }

  @Override
  public FilterDao filterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }
}
