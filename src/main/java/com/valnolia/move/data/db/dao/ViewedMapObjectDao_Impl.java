/*
 * Records and looks up the ids of viewed map objects in the single-column viewed_map_object table
 * through a Room database. The constructor builds an insert adapter and an update adapter that
 * both bind objectId. insert and update run those adapters inside a transaction that commits only
 * on success. get runs a synchronous query that returns null when the id has not been stored.
 */
package com.valnolia.move.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnolia.move.data.db.model.ViewedMapObjectDbStructure;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedMapObjectDao_Impl extends ViewedMapObjectDao {
  // Database shared by both adapters and by the get query; it is supplied once through the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewedMapObjectDbStructure> __insertionAdapterOfViewedMapObjectDbStructure;

  private final EntityDeletionOrUpdateAdapter<ViewedMapObjectDbStructure> __updateAdapterOfViewedMapObjectDbStructure;

  public ViewedMapObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedMapObjectDbStructure = new EntityInsertionAdapter<ViewedMapObjectDbStructure>(__db) {
      @Override
      public String createQuery() {
        // objectId is stored exactly as given, with no nullif mapping. If the insert breaks a
        // constraint, OR ABORT makes it throw, and the transaction in insert rolls back.
        return "INSERT OR ABORT INTO `viewed_map_object` (`objectId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedMapObjectDbStructure value) {
        stmt.bindLong(1, value.getObjectId());
      }
    };
    this.__updateAdapterOfViewedMapObjectDbStructure = new EntityDeletionOrUpdateAdapter<ViewedMapObjectDbStructure>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `viewed_map_object` SET `objectId` = ? WHERE `objectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedMapObjectDbStructure value) {
        // The same objectId fills both the SET value and the WHERE key. The update can only
        // rewrite a row with its own value, and it reports 1 if that row exists and 0 if not.
        stmt.bindLong(1, value.getObjectId());
        stmt.bindLong(2, value.getObjectId());
      }
    };
  }

  @Override
  public long insert(final ViewedMapObjectDbStructure viewedMapObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns. A conflict throws before setTransactionSuccessful, so
      // the finally block rolls the transaction back.
      long _result = __insertionAdapterOfViewedMapObjectDbStructure.insertAndReturnId(viewedMapObject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ViewedMapObjectDbStructure viewedMapObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfViewedMapObjectDbStructure.handle(viewedMapObject);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ViewedMapObjectDbStructure get(final long objectId) {
    final String _sql = "SELECT * FROM viewed_map_object WHERE objectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, objectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final ViewedMapObjectDbStructure _result;
      // Only the first matching row is read. An id that was never inserted yields null, which
      // callers can use as a not-viewed check.
      if (_cursor.moveToFirst()) {
        final long _tmpObjectId;
        _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
        _result = new ViewedMapObjectDbStructure(_tmpObjectId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit, including when the
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
