/*
 * Maps FavoriteDbStructure values to rows of the favorites table and back. The constructor builds
 * two adapters once, one for insert and one for delete, and each binds the id as its only
 * parameter. save and delete hand an entity to one of these adapters. get reads one row
 * synchronously, and getList reads all rows each time its Single is subscribed.
 */
package com.valnolia.move.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnolia.move.data.db.model.FavoriteDbStructure;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the favorites table, whose only column is favoriteId. Writes run when the returned
 * Completable is subscribed, each in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl extends FavoritesDao {
  // All queries and transactions go through this database, so its invalidation tracker sees every
  // write made here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteDbStructure> __insertionAdapterOfFavoriteDbStructure;

  private final EntityDeletionOrUpdateAdapter<FavoriteDbStructure> __deletionAdapterOfFavoriteDbStructure;

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteDbStructure = new EntityInsertionAdapter<FavoriteDbStructure>(__db) {
      @Override
      public String createQuery() {
        // The key is bound as given; a second insert of the same id aborts.
        return "INSERT OR ABORT INTO `favorites` (`favoriteId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDbStructure value) {
        // The parameter index is 1-based and matches the single placeholder in the query.
        stmt.bindLong(1, value.getFavoriteId());
      }
    };
    this.__deletionAdapterOfFavoriteDbStructure = new EntityDeletionOrUpdateAdapter<FavoriteDbStructure>(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        return "DELETE FROM `favorites` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDbStructure value) {
        stmt.bindLong(1, value.getFavoriteId());
      }
    };
  }

  @Override
  public Completable save(final FavoriteDbStructure dbStructure) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
        // example, saving id 42 twice makes the second Completable end with the constraint error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteDbStructure.insert(dbStructure);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final FavoriteDbStructure dbStructure) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Because favoriteId is the key, the count of removed rows is 0 or 1, and that count is
          // discarded.
          __deletionAdapterOfFavoriteDbStructure.handle(dbStructure);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns null when no row has this favoriteId. Runs on the calling thread.
  @Override
  public FavoriteDbStructure get(final long itemId) {
    final String _sql = "SELECT * FROM favorites WHERE favoriteId = ?";
    // Takes a pooled statement sized for one argument. The finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, without copying, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final FavoriteDbStructure _result;
      // moveToFirst is false when no row matches, which gives null. At most one row can match,
      // since favoriteId is the primary key.
      if (_cursor.moveToFirst()) {
        final long _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
        _result = new FavoriteDbStructure(_tmpFavoriteId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<FavoriteDbStructure>> getList() {
    final String _sql = "SELECT * FROM favorites";
    // The statement is acquired once, when getList is called, and reused by every subscription to
    // the Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FavoriteDbStructure>>() {
      @Override
      public List<FavoriteDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          // The list is sized from the row count, so an empty table gives an empty list, not null.
          final List<FavoriteDbStructure> _result = new ArrayList<FavoriteDbStructure>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteDbStructure _item;
            final long _tmpFavoriteId;
            _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
            _item = new FavoriteDbStructure(_tmpFavoriteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is collected, since more
        // subscriptions may still run it.
        _statement.release();
      }
    });
  }
}
