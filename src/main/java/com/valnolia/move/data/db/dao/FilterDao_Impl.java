/*
 * Stores FilterDbStructure rows in the filter table and reads them back, either blocking or as
 * RxJava sources. All three write adapters fill their first four arguments through bindRow, and
 * every query turns its cursor into objects through readRows, so writes and reads share one
 * FilterConverter and one column order. insert, update, getCount and getByIdSync run at once on
 * the calling thread. delete, both getList forms, getListObservable and getById do nothing until
 * subscribed, and then run their SQL again on each subscription.
 */
package com.valnolia.move.data.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnolia.move.data.db.converter.FilterConverter;
import com.valnolia.move.data.db.model.FilterDbStructure;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO for the filter table: id, map (the filter's values as JSON through FilterConverter),
 * title and description, always in that order. Lists come in id order, so an offset counts rows
 * from the oldest.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl extends FilterDao {
  // Database that runs every statement and transaction here; the three adapters are built on it in
  // the constructor.
  private final RoomDatabase __db;

  // Insert adapter; its bind goes straight to bindRow, so the INSERT column list must keep the
  // order of bindRow's indexes 1 to 4.
  private final EntityInsertionAdapter<FilterDbStructure> __insertionAdapterOfFilterDbStructure;

  // Delete adapter; it binds only the id, so the other fields of the given object play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<FilterDbStructure> __deletionAdapterOfFilterDbStructure;

  // Update adapter; bindRow fills the four SET values, and the id is bound again as the fifth
  // argument for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<FilterDbStructure> __updateAdapterOfFilterDbStructure;

  // Used by both bindRow and readRows, so the text written for a map and the text read back go
  // through the same converter instance.
  private final FilterConverter __filterConverter = new FilterConverter();

  public FilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterDbStructure = new EntityInsertionAdapter<FilterDbStructure>(__db) {
      @Override
      public String createQuery() {
        // A zero id reaches SQLite as NULL through nullif, so SQLite picks the next id; any other
        // id is stored as given.
        return "INSERT OR ABORT INTO `filter` (`id`,`map`,`title`,`description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDbStructure value) {
        bindRow(stmt, value);
      }
    };
    this.__deletionAdapterOfFilterDbStructure = new EntityDeletionOrUpdateAdapter<FilterDbStructure>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `filter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDbStructure value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFilterDbStructure = new EntityDeletionOrUpdateAdapter<FilterDbStructure>(__db) {
      @Override
      public String createQuery() {
        // Both id arguments come from the same getId, so the id column is written back unchanged
        // and an update can never move a row to another id.
        return "UPDATE OR ABORT `filter` SET `id` = ?,`map` = ?,`title` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDbStructure value) {
        bindRow(stmt, value);
        // Index 5 is the WHERE id, so it has to follow bindRow's indexes 1 to 4, which match the
        // SET list.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // Binds the first four arguments in table column order for both insert and update, so a column
  // change only has to be made here. A null converter result, title or description is stored as
  // SQL NULL.
  private void bindRow(SupportSQLiteStatement stmt, FilterDbStructure value) {
    stmt.bindLong(1, value.getId());
    final String _tmp;
    _tmp = __filterConverter.fromStringMap(value.getMap());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
  }

  // Reads every row of the cursor with the column order of the table.
  private List<FilterDbStructure> readRows(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    // Sized from the row count up front; a cursor with no rows gives an empty list rather than
    // null.
    final List<FilterDbStructure> _result = new ArrayList<FilterDbStructure>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final Map<String, Object> _tmpMap;
      final String _tmp;
      // SQL NULL in the map column reaches the converter as a null string, so what a missing map
      // reads back as is up to the converter.
      if (_cursor.isNull(_cursorIndexOfMap)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfMap);
      }
      _tmpMap = __filterConverter.fromString(_tmp);
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpDescription;
      if (_cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      }
      _result.add(new FilterDbStructure(_tmpId, _tmpMap, _tmpTitle, _tmpDescription));
    }
    return _result;
  }

  @Override
  public long insert(final FilterDbStructure dbStructure) {
    // Refuses to run while this thread is inside a suspending Room transaction, because this
    // blocking call would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. For an input id of 0 that is the id SQLite picked, so
      // callers take the id from here rather than from dbStructure. If the statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfFilterDbStructure.insertAndReturnId(dbStructure);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FilterDbStructure dbStructure) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, so 0 means no row had this id and nothing was
      // written.
      _total += __updateAdapterOfFilterDbStructure.handle(dbStructure);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable delete(final FilterDbStructure dbStructure) {
    // Nothing is deleted until the Completable is subscribed. The count from handle is dropped, so
    // completion does not tell whether a row existed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFilterDbStructure.handle(dbStructure);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM filter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, and that row then reads 0. The else
      // branch just guards a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<FilterDbStructure>> getList() {
    final String _sql = "SELECT * FROM filter ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs this callable on each subscription, so a Single that is kept and
    // subscribed twice queries twice and sees the table as it is each time.
    return RxRoom.createSingle(new Callable<List<FilterDbStructure>>() {
      @Override
      public List<FilterDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the whole table, then again each time Room reports the filter table as changed.
  @Override
  public Observable<List<FilterDbStructure>> getListObservable() {
    final String _sql = "SELECT * FROM filter ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"filter"}, new Callable<List<FilterDbStructure>>() {
      @Override
      public List<FilterDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FilterDbStructure>> getList(final int limit, final int offset) {
    final String _sql = "SELECT * FROM filter ORDER BY id ASC LIMIT ? OFFSET ?";
    // limit and offset are bound here, so every subscription of the returned Single reads the same
    // page. For example, limit 20 with offset 40 gives the 41st to 60th rows in id order. In
    // SQLite a negative limit means no limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<FilterDbStructure>>() {
      @Override
      public List<FilterDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readRows(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // With no row the Single fails with EmptyResultSetException instead of emitting.
  @Override
  public Single<FilterDbStructure> getById(final long id) {
    final String _sql = "SELECT * FROM filter WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<FilterDbStructure>() {
      @Override
      public FilterDbStructure call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilterDbStructure> _rows = readRows(_cursor);
          if (_rows.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FilterDbStructure getByIdSync(final long id) {
    final String _sql = "SELECT * FROM filter WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FilterDbStructure> _rows = readRows(_cursor);
      // Unlike getById, an unknown id gives null here instead of an error, so callers have to
      // check for null.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
