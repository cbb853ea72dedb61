/*
 * Stores and reads SearchObjectCalledDbStructure rows in the search_object_called table through a
 * Room database. The constructor builds two adapters that hold the INSERT and UPDATE SQL and bind
 * every entity field to its statement position. insert and update run those adapters inside a
 * transaction. get and getCount query synchronously on the calling thread, while getList only
 * prepares its statement and runs the query inside an RxJava Single when it is subscribed. One
 * ViewedSearchItemConverter instance turns lists, coordinates, distance and dates into stored
 * strings or longs and back on both the write and read paths, so the two directions must agree on
 * each column's encoding.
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

import com.valnolia.move.data.db.converter.ViewedSearchItemConverter;
import com.valnolia.move.data.db.model.SearchObjectCalledDbStructure;
import com.valnolia.move.data.model.map.Coords;
import com.valnolia.move.data.model.map.Distance;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchObjectCalledDao_Impl extends SearchObjectCalledDao {
  // Database that every statement, transaction and cursor in this class runs against; it is given
  // once to the constructor and to both adapters.
  private final RoomDatabase __db;

  // Holds the INSERT statement from createQuery and fills it from an entity; only insert uses it.
  private final EntityInsertionAdapter<SearchObjectCalledDbStructure> __insertionAdapterOfSearchObjectCalledDbStructure;

  // Holds the UPDATE statement keyed by id and fills it from an entity; only update uses it.
  private final EntityDeletionOrUpdateAdapter<SearchObjectCalledDbStructure> __updateAdapterOfSearchObjectCalledDbStructure;

  // Shared by both adapters and by the get and getList readers, so a change to any of its string
  // formats also changes how rows that are already stored are parsed back.
  private final ViewedSearchItemConverter viewedSearchItemConverter = new ViewedSearchItemConverter();

  public SearchObjectCalledDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchObjectCalledDbStructure = new EntityInsertionAdapter<SearchObjectCalledDbStructure>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 leaves the choice
        // of the value to SQLite instead of storing 0 literally. OR ABORT makes a constraint
        // conflict abort the statement and throw rather than skip the row.
        return "INSERT OR ABORT INTO `search_object_called` (`id`,`itemId`,`address`,`images`,`details`,`coords`,`priceFormat`,`priceRub`,`pricePerUnitFormat`,`pricePerUnitRub`,`lastUpdated`,`lastUpdatedTimestamp`,`publicDate`,`premium`,`phone`,`bargainId`,`buildingName`,`deadline`,`distance`,`isUnpublish`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchObjectCalledDbStructure value) {
        // Positions are 1-based and follow the column list in createQuery exactly, so adding or
        // moving a column means changing both the SQL and every bind call after it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        // Nullable strings take an explicit bindNull because the platform's bindString rejects a
        // null value.
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        final String _tmp;
        // The images list is flattened to one string by the converter, and a null result is stored
        // as SQL NULL.
        _tmp = viewedSearchItemConverter.convertListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = viewedSearchItemConverter.convertListToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // Coordinates are stored as a converter-produced string and read back with
        // convertStringToCoords.
        _tmp_2 = viewedSearchItemConverter.convertCoordsToString(value.getCoords());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getPriceFormat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceFormat());
        }
        stmt.bindLong(8, value.getPriceRub());
        if (value.getPricePerUnitFormat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPricePerUnitFormat());
        }
        stmt.bindLong(10, value.getPricePerUnitRub());
        // The converted date goes straight into bindLong with no NULL branch, so this column is
        // always written as a number.
        stmt.bindLong(11, viewedSearchItemConverter.convertDateToLong(value.getLastUpdated()));
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
        // publicDate is encoded the same way as lastUpdated and decoded with convertLongToDate in
        // both readers.
        stmt.bindLong(13, viewedSearchItemConverter.convertDateToLong(value.getPublicDate()));
        stmt.bindLong(14, value.getPremium());
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        stmt.bindLong(16, value.getBargainId());
        if (value.getBuildingName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBuildingName());
        }
        if (value.getDeadline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeadline());
        }
        final String _tmp_5;
        // Distance is stored as a string; get and getList rebuild it with convertStringToDistance.
        _tmp_5 = viewedSearchItemConverter.convertDistanceToString(value.getDistance());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final int _tmp_6;
        // The boolean is stored as 1 or 0. Readers treat any nonzero value as true.
        _tmp_6 = value.isUnpublish() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
      }
    };
    this.__updateAdapterOfSearchObjectCalledDbStructure = new EntityDeletionOrUpdateAdapter<SearchObjectCalledDbStructure>(__db) {
      @Override
      public String createQuery() {
        // id appears both in SET and in WHERE, and both receive the entity's own id, so the
        // matched row keeps its key. OR REPLACE means that if the new values break a uniqueness
        // constraint, the conflicting row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `search_object_called` SET `id` = ?,`itemId` = ?,`address` = ?,`images` = ?,`details` = ?,`coords` = ?,`priceFormat` = ?,`priceRub` = ?,`pricePerUnitFormat` = ?,`pricePerUnitRub` = ?,`lastUpdated` = ?,`lastUpdatedTimestamp` = ?,`publicDate` = ?,`premium` = ?,`phone` = ?,`bargainId` = ?,`buildingName` = ?,`deadline` = ?,`distance` = ?,`isUnpublish` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchObjectCalledDbStructure value) {
        // Positions 1 to 20 mirror the insertion adapter one for one, so a column change has to be
        // made in both bind methods.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        final String _tmp;
        _tmp = viewedSearchItemConverter.convertListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = viewedSearchItemConverter.convertListToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = viewedSearchItemConverter.convertCoordsToString(value.getCoords());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getPriceFormat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceFormat());
        }
        stmt.bindLong(8, value.getPriceRub());
        if (value.getPricePerUnitFormat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPricePerUnitFormat());
        }
        stmt.bindLong(10, value.getPricePerUnitRub());
        stmt.bindLong(11, viewedSearchItemConverter.convertDateToLong(value.getLastUpdated()));
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
        stmt.bindLong(13, viewedSearchItemConverter.convertDateToLong(value.getPublicDate()));
        stmt.bindLong(14, value.getPremium());
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        stmt.bindLong(16, value.getBargainId());
        if (value.getBuildingName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBuildingName());
        }
        if (value.getDeadline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeadline());
        }
        final String _tmp_5;
        _tmp_5 = viewedSearchItemConverter.convertDistanceToString(value.getDistance());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isUnpublish() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        // Position 21 is the WHERE id = ? argument. It receives the same id as position 1. For
        // example, an entity with id 7 rewrites only row 7.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  @Override
  public long insert(final SearchObjectCalledDbStructure searchObjectCalled) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    // It runs before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns SQLite's row id for the new row. On a conflict it throws, which
      // skips setTransactionSuccessful, so the finally block rolls the transaction back.
      long _result = __insertionAdapterOfSearchObjectCalledDbStructure.insertAndReturnId(searchObjectCalled);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. The transaction commits only if it was marked successful first.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SearchObjectCalledDbStructure searchObjectCalled) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed. It is 0 when no row has the entity's id,
      // because the update inserts nothing, and 1 when the row exists.
      _total +=__updateAdapterOfSearchObjectCalledDbStructure.handle(searchObjectCalled);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SearchObjectCalledDbStructure get(final long itemId) {
    // Filters on itemId rather than the id key, and there is no ORDER BY. If several rows share an
    // itemId, only whichever row the cursor yields first is returned.
    final String _sql = "SELECT * FROM search_object_called WHERE itemId=?";
    // The statement comes from Room's pool with one argument slot, and the finally block releases
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor to be returned as is, without copying it, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once per query. getColumnIndexOrThrow throws if the
      // table lacks any of these columns, even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "coords");
      final int _cursorIndexOfPriceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFormat");
      final int _cursorIndexOfPriceRub = CursorUtil.getColumnIndexOrThrow(_cursor, "priceRub");
      final int _cursorIndexOfPricePerUnitFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerUnitFormat");
      final int _cursorIndexOfPricePerUnitRub = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerUnitRub");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfPublicDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicDate");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfBargainId = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainId");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsUnpublish = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnpublish");
      final SearchObjectCalledDbStructure _result;
      // Only the first row is read. When itemId matches nothing the method returns null, so
      // callers must handle a missing row.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final List<String> _tmpImages;
        final String _tmp;
        // A stored NULL comes back as a null string and is passed to the converter unchanged.
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = viewedSearchItemConverter.convertStringToList(_tmp);
        final List<String> _tmpDetails;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
        _tmpDetails = viewedSearchItemConverter.convertStringToList(_tmp_1);
        final Coords _tmpCoords;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCoords);
        _tmpCoords = viewedSearchItemConverter.convertStringToCoords(_tmp_2);
        final String _tmpPriceFormat;
        _tmpPriceFormat = _cursor.getString(_cursorIndexOfPriceFormat);
        final long _tmpPriceRub;
        _tmpPriceRub = _cursor.getLong(_cursorIndexOfPriceRub);
        final String _tmpPricePerUnitFormat;
        _tmpPricePerUnitFormat = _cursor.getString(_cursorIndexOfPricePerUnitFormat);
        final long _tmpPricePerUnitRub;
        _tmpPricePerUnitRub = _cursor.getLong(_cursorIndexOfPricePerUnitRub);
        final Date _tmpLastUpdated;
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdated);
        // Reverses convertDateToLong from the write path; the stored long is the only source of
        // this Date.
        _tmpLastUpdated = viewedSearchItemConverter.convertLongToDate(_tmp_3);
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final Date _tmpPublicDate;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfPublicDate);
        _tmpPublicDate = viewedSearchItemConverter.convertLongToDate(_tmp_4);
        final int _tmpPremium;
        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final long _tmpBargainId;
        _tmpBargainId = _cursor.getLong(_cursorIndexOfBargainId);
        final String _tmpBuildingName;
        _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        final String _tmpDeadline;
        _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
        final Distance _tmpDistance;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
        _tmpDistance = viewedSearchItemConverter.convertStringToDistance(_tmp_5);
        final boolean _tmpIsUnpublish;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnpublish);
        // Mirrors the 1/0 encoding from the adapters: any nonzero value becomes true.
        _tmpIsUnpublish = _tmp_6 != 0;
        // Arguments follow the entity constructor's order, which also matches the column order of
        // the INSERT.
        _result = new SearchObjectCalledDbStructure(_tmpId,_tmpItemId,_tmpAddress,_tmpImages,_tmpDetails,_tmpCoords,_tmpPriceFormat,_tmpPriceRub,_tmpPricePerUnitFormat,_tmpPricePerUnitRub,_tmpLastUpdated,_tmpLastUpdatedTimestamp,_tmpPublicDate,_tmpPremium,_tmpPhone,_tmpBargainId,_tmpBuildingName,_tmpDeadline,_tmpDistance,_tmpIsUnpublish);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a converter throws while
      // the row is being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<SearchObjectCalledDbStructure>> getList(final int limit, final int offset) {
    // Ordering by id gives stable pages. For example, limit 20 and offset 40 return the 41st to
    // 60th rows in ascending id order.
    final String _sql = "SELECT * FROM search_object_called ORDER BY id ASC LIMIT ? OFFSET ?";
    // Both arguments are bound now, when getList is called. Later subscriptions reuse these values
    // and do not read new ones.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The callable runs each time the returned Single is subscribed, not when getList is called,
    // so no database work happens until subscription.
    return RxRoom.createSingle(new Callable<List<SearchObjectCalledDbStructure>>() {
      @Override
      public List<SearchObjectCalledDbStructure> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfCoords = CursorUtil.getColumnIndexOrThrow(_cursor, "coords");
          final int _cursorIndexOfPriceFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "priceFormat");
          final int _cursorIndexOfPriceRub = CursorUtil.getColumnIndexOrThrow(_cursor, "priceRub");
          final int _cursorIndexOfPricePerUnitFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerUnitFormat");
          final int _cursorIndexOfPricePerUnitRub = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerUnitRub");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final int _cursorIndexOfPublicDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publicDate");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfBargainId = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainId");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIsUnpublish = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnpublish");
          // The list is pre-sized to the cursor's row count. An empty page or an empty table
          // yields an empty list, not an error.
          final List<SearchObjectCalledDbStructure> _result = new ArrayList<SearchObjectCalledDbStructure>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final SearchObjectCalledDbStructure _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final List<String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = viewedSearchItemConverter.convertStringToList(_tmp);
            final List<String> _tmpDetails;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            _tmpDetails = viewedSearchItemConverter.convertStringToList(_tmp_1);
            final Coords _tmpCoords;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCoords);
            _tmpCoords = viewedSearchItemConverter.convertStringToCoords(_tmp_2);
            final String _tmpPriceFormat;
            _tmpPriceFormat = _cursor.getString(_cursorIndexOfPriceFormat);
            final long _tmpPriceRub;
            _tmpPriceRub = _cursor.getLong(_cursorIndexOfPriceRub);
            final String _tmpPricePerUnitFormat;
            _tmpPricePerUnitFormat = _cursor.getString(_cursorIndexOfPricePerUnitFormat);
            final long _tmpPricePerUnitRub;
            _tmpPricePerUnitRub = _cursor.getLong(_cursorIndexOfPricePerUnitRub);
            final Date _tmpLastUpdated;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = viewedSearchItemConverter.convertLongToDate(_tmp_3);
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            final Date _tmpPublicDate;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfPublicDate);
            _tmpPublicDate = viewedSearchItemConverter.convertLongToDate(_tmp_4);
            final int _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final long _tmpBargainId;
            _tmpBargainId = _cursor.getLong(_cursorIndexOfBargainId);
            final String _tmpBuildingName;
            _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            final String _tmpDeadline;
            _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            final Distance _tmpDistance;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
            _tmpDistance = viewedSearchItemConverter.convertStringToDistance(_tmp_5);
            final boolean _tmpIsUnpublish;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnpublish);
            _tmpIsUnpublish = _tmp_6 != 0;
            // Rows are decoded with the same column conversions as get, so both readers return
            // identical objects for the same row.
            _item = new SearchObjectCalledDbStructure(_tmpId,_tmpItemId,_tmpAddress,_tmpImages,_tmpDetails,_tmpCoords,_tmpPriceFormat,_tmpPriceRub,_tmpPricePerUnitFormat,_tmpPricePerUnitRub,_tmpLastUpdated,_tmpLastUpdatedTimestamp,_tmpPublicDate,_tmpPremium,_tmpPhone,_tmpBargainId,_tmpBuildingName,_tmpDeadline,_tmpDistance,_tmpIsUnpublish);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is garbage-collected, not after
        // each query, because every subscription of this Single reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(*) always produces exactly one row, so the single column read below holds the total.
    final String _sql = "SELECT COUNT(*) FROM search_object_called";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the only column the COUNT query returns.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        // This fallback is only reached if the cursor has no row. An empty table still returns 0
        // through the branch above.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement on every exit, as in get.
      _cursor.close();
      _statement.release();
    }
  }
}
