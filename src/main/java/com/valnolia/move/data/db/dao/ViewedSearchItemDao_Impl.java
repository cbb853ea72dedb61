/*
 * Stores and reads ViewedSearchItemDbStructure objects as rows of the viewed_search_item table on
 * top of a Room database. Two statement adapters, built once in the constructor, turn an object
 * into bound SQL parameters for insert and update. Both send the list, coordinate, distance and
 * date fields through one shared ViewedSearchItemConverter. The read methods do the reverse: they
 * pull columns by name from a cursor and rebuild objects through the same converter. insert,
 * update, get and getCount block the calling thread, while getListObservable and getList wrap
 * their queries in RxJava types that run on subscription; every read acquires a pooled
 * RoomSQLiteQuery that has to be released once its cursor is done.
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
import com.valnolia.move.data.db.model.ViewedSearchItemDbStructure;
import com.valnolia.move.data.model.map.Coords;
import com.valnolia.move.data.model.map.Distance;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements each abstract query of ViewedSearchItemDao against the one table viewed_search_item,
 * always through __db. Every field that is not a plain number or string passes through
 * __viewedSearchItemConverter in both directions. So a change to how a field is stored must be
 * made in both bind methods and in all three row readers alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedSearchItemDao_Impl extends ViewedSearchItemDao {
  // The database that every statement, transaction and cursor here runs against. The adapters
  // below receive the same instance, so writes made through them are seen by the table observer
  // that getListObservable registers.
  private final RoomDatabase __db;

  // Built once per DAO; Room's adapter keeps the compiled INSERT and rebinds it on each call to
  // insert.
  private final EntityInsertionAdapter<ViewedSearchItemDbStructure> __insertionAdapterOfViewedSearchItemDbStructure;

  // Holds the UPDATE keyed by id and its binding; only update uses it.
  private final EntityDeletionOrUpdateAdapter<ViewedSearchItemDbStructure> __updateAdapterOfViewedSearchItemDbStructure;

  // A single converter instance is shared by both adapters and every reader. It turns lists,
  // coordinates and distances into text and dates into longs for storage, and turns them back when
  // reading.
  private final ViewedSearchItemConverter __viewedSearchItemConverter = new ViewedSearchItemConverter();

  // Both adapters capture __db and the converter, and their SQL text and bind order are fixed here
  // for the life of the DAO.
  public ViewedSearchItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedSearchItemDbStructure = new EntityInsertionAdapter<ViewedSearchItemDbStructure>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order must match the indices bound in bind below:
        // placeholder 1 is id and placeholder 20 is isUnpublish. nullif(?, 0) makes an id of 0 go
        // in as NULL rather than 0, which leaves the key choice to the table. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of overwriting the
        // existing row.
        return "INSERT OR ABORT INTO `viewed_search_item` (`id`,`itemId`,`address`,`images`,`details`,`coords`,`priceFormat`,`priceRub`,`pricePerUnitFormat`,`pricePerUnitRub`,`lastUpdated`,`lastUpdatedTimestamp`,`publicDate`,`premium`,`phone`,`bargainId`,`buildingName`,`deadline`,`distance`,`isUnpublish`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 20 placeholders from one object, where index n is the nth column of the INSERT
      // list. Strings that may be null go through bindNull because bindString does not accept
      // null. Each converter result is checked the same way before binding.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          ViewedSearchItemDbStructure value) {
        // id and itemId are primitive longs, so they are always bound as numbers. An unsaved id of
        // 0 becomes NULL through the nullif in the SQL, not here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        final String _tmp;
        // Images and details both use convertListToString, so the two columns share one text
        // format and are both read back with convertStringToList.
        _tmp = __viewedSearchItemConverter.convertListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __viewedSearchItemConverter.convertListToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // Coordinates are stored as one text column and read back with convertStringToCoords, so
        // these two converter methods must stay inverse to each other.
        _tmp_2 = __viewedSearchItemConverter.convertCoordsToString(value.getCoords());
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
        // priceRub and pricePerUnitRub are primitive longs bound without a NULL branch, while
        // their Format text partners in slots 7 and 9 can be NULL.
        stmt.bindLong(8, value.getPriceRub());
        if (value.getPricePerUnitFormat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPricePerUnitFormat());
        }
        stmt.bindLong(10, value.getPricePerUnitRub());
        // Dates are stored as longs through the converter and bound straight with bindLong, with
        // no NULL branch, so these columns always hold a number. lastUpdatedTimestamp on the next
        // line is a separate raw long and is not converted.
        stmt.bindLong(11, __viewedSearchItemConverter.convertDateToLong(value.getLastUpdated()));
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
        stmt.bindLong(13, __viewedSearchItemConverter.convertDateToLong(value.getPublicDate()));
        // premium is an int widened to long for binding; the readers take it back with getInt.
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
        final String _tmp_3;
        // Distance uses its own converter method and, like coords, is stored as NULL when the
        // converter gives null.
        _tmp_3 = __viewedSearchItemConverter.convertDistanceToString(value.getDistance());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final int _tmp_4;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers treat any non-zero value as true.
        _tmp_4 = value.isUnpublish() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
      }
    };
    // The update adapter sets the same 20 columns in the same order as the insert, plus a 21st
    // placeholder for the WHERE id.
    this.__updateAdapterOfViewedSearchItemDbStructure = new EntityDeletionOrUpdateAdapter<ViewedSearchItemDbStructure>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE rewrites the row whose id matches. If the new values clash with a
        // uniqueness constraint held by another row, SQLite deletes that other row instead of
        // failing. When no row has the object's id, nothing changes.
        return "UPDATE OR REPLACE `viewed_search_item` SET `id` = ?,`itemId` = ?,`address` = ?,`images` = ?,`details` = ?,`coords` = ?,`priceFormat` = ?,`priceRub` = ?,`pricePerUnitFormat` = ?,`pricePerUnitRub` = ?,`lastUpdated` = ?,`lastUpdatedTimestamp` = ?,`publicDate` = ?,`premium` = ?,`phone` = ?,`bargainId` = ?,`buildingName` = ?,`deadline` = ?,`distance` = ?,`isUnpublish` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ViewedSearchItemDbStructure value) {
        // Indices 1 to 20 mirror the insert binding exactly, so a column added to one adapter must
        // also be added to the other and to the readers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        final String _tmp;
        _tmp = __viewedSearchItemConverter.convertListToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __viewedSearchItemConverter.convertListToString(value.getDetails());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __viewedSearchItemConverter.convertCoordsToString(value.getCoords());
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
        stmt.bindLong(11, __viewedSearchItemConverter.convertDateToLong(value.getLastUpdated()));
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
        stmt.bindLong(13, __viewedSearchItemConverter.convertDateToLong(value.getPublicDate()));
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
        final String _tmp_3;
        _tmp_3 = __viewedSearchItemConverter.convertDistanceToString(value.getDistance());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isUnpublish() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        // The id is bound twice, once as the SET value and once as the WHERE key, so an update
        // never moves a row to a different id.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  // Runs the single insert in its own transaction and returns the row id that insertAndReturnId
  // reports for the new row. setTransactionSuccessful is reached only when the insert returns
  // normally. An exception therefore leaves the transaction unmarked, and endTransaction rolls it
  // back before the exception reaches the caller.
  @Override
  public long insert(final ViewedSearchItemDbStructure item) {
    // Room's check that throws when this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfViewedSearchItemDbStructure.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, success or exception; without it the transaction would stay open on
      // the connection.
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed, which is 0 when no row has the object's id. It uses
  // the same transaction pattern as insert, so a failing update is rolled back.
  @Override
  public int update(final ViewedSearchItemDbStructure item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and takes the count from handle, which binds the object, runs the
      // UPDATE and returns the number of rows it changed.
      int _total = 0;
      _total += __updateAdapterOfViewedSearchItemDbStructure.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks a row up by itemId, not by the primary id, and returns null when none matches. The query
  // has no ORDER BY, so when several rows share an itemId, which one comes back is left to SQLite.
  @Override
  public ViewedSearchItemDbStructure get(final long itemId) {
    final String _sql = "SELECT * FROM viewed_search_item WHERE itemId=?";
    // Takes a pooled query object sized for one argument. The finally block releases it only after
    // the cursor is closed, and it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. The false flag means the cursor is used
    // as returned rather than copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name in the SELECT * result, so the table's column order does not
      // matter. A missing column throws here before any row is read.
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
      final ViewedSearchItemDbStructure _result;
      // moveToFirst returns false on an empty result, which gives the null result; callers must
      // handle that case.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmp;
        // A NULL images column is passed to convertStringToList as null rather than skipped, so
        // the converter decides what an absent list becomes.
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        final List<String> _tmpImages;
        _tmpImages = __viewedSearchItemConverter.convertStringToList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
        }
        final List<String> _tmpDetails;
        _tmpDetails = __viewedSearchItemConverter.convertStringToList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCoords)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCoords);
        }
        final Coords _tmpCoords;
        // The coordinates also reach the converter as null when the column is NULL, so the object
        // gets whatever convertStringToCoords returns for null.
        _tmpCoords = __viewedSearchItemConverter.convertStringToCoords(_tmp_2);
        final String _tmpPriceFormat;
        if (_cursor.isNull(_cursorIndexOfPriceFormat)) {
          _tmpPriceFormat = null;
        } else {
          _tmpPriceFormat = _cursor.getString(_cursorIndexOfPriceFormat);
        }
        final long _tmpPriceRub;
        _tmpPriceRub = _cursor.getLong(_cursorIndexOfPriceRub);
        final String _tmpPricePerUnitFormat;
        if (_cursor.isNull(_cursorIndexOfPricePerUnitFormat)) {
          _tmpPricePerUnitFormat = null;
        } else {
          _tmpPricePerUnitFormat = _cursor.getString(_cursorIndexOfPricePerUnitFormat);
        }
        final long _tmpPricePerUnitRub;
        _tmpPricePerUnitRub = _cursor.getLong(_cursorIndexOfPricePerUnitRub);
        final Date _tmpLastUpdated;
        final long _tmp_3;
        // The date columns are read as raw longs and turned back into Date objects by
        // convertLongToDate, mirroring the convertDateToLong calls in both bind methods.
        _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdated);
        _tmpLastUpdated = __viewedSearchItemConverter.convertLongToDate(_tmp_3);
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        final Date _tmpPublicDate;
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfPublicDate);
        _tmpPublicDate = __viewedSearchItemConverter.convertLongToDate(_tmp_4);
        final int _tmpPremium;
        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final long _tmpBargainId;
        _tmpBargainId = _cursor.getLong(_cursorIndexOfBargainId);
        final String _tmpBuildingName;
        if (_cursor.isNull(_cursorIndexOfBuildingName)) {
          _tmpBuildingName = null;
        } else {
          _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
        }
        final String _tmpDeadline;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmpDeadline = null;
        } else {
          _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
        }
        final Distance _tmpDistance;
        _tmpDistance = __viewedSearchItemConverter.convertStringToDistance(_tmp_5);
        final boolean _tmpIsUnpublish;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnpublish);
        // Example: a stored 1 gives true and a stored 0 gives false, matching the values both bind
        // methods write.
        _tmpIsUnpublish = _tmp_6 != 0;
        // The argument order must match ViewedSearchItemDbStructure's constructor. Lists, coords,
        // distance and dates are the converted values; the rest come straight from the cursor.
        _result = new ViewedSearchItemDbStructure(_tmpId,_tmpItemId,_tmpAddress,_tmpImages,_tmpDetails,_tmpCoords,_tmpPriceFormat,_tmpPriceRub,_tmpPricePerUnitFormat,_tmpPricePerUnitRub,_tmpLastUpdated,_tmpLastUpdatedTimestamp,_tmpPublicDate,_tmpPremium,_tmpPhone,_tmpBargainId,_tmpBuildingName,_tmpDeadline,_tmpDistance,_tmpIsUnpublish);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released. This happens on the found
      // path, on the not-found path, and when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the whole table with the highest id first. RxRoom.createObservable runs the callable
  // on subscription and again each time Room reports a change to viewed_search_item, emitting a
  // fresh list each time; an empty table emits an empty list.
  @Override
  public Observable<List<ViewedSearchItemDbStructure>> getListObservable() {
    final String _sql = "SELECT * FROM viewed_search_item ORDER BY id DESC";
    // This argument-less statement is shared by every re-run of the callable, so it cannot be
    // released after a single query. The finalize below releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument keeps each query outside a transaction. The table-name array is what ties
    // re-runs to writes on viewed_search_item, so any table added to this query would have to be
    // listed here too.
    return RxRoom.createObservable(__db, false, new String[]{"viewed_search_item"}, new Callable<List<ViewedSearchItemDbStructure>>() {
      @Override
      public List<ViewedSearchItemDbStructure> call() throws Exception {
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
          // The list is sized from getCount so it need not grow while rows are added; a zero count
          // gives an empty list, which is returned as is.
          final List<ViewedSearchItemDbStructure> _result = new ArrayList<ViewedSearchItemDbStructure>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the id
          // DESC order the query sets.
          while(_cursor.moveToNext()) {
            final ViewedSearchItemDbStructure _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            final List<String> _tmpImages;
            _tmpImages = __viewedSearchItemConverter.convertStringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<String> _tmpDetails;
            _tmpDetails = __viewedSearchItemConverter.convertStringToList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCoords)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCoords);
            }
            final Coords _tmpCoords;
            _tmpCoords = __viewedSearchItemConverter.convertStringToCoords(_tmp_2);
            final String _tmpPriceFormat;
            if (_cursor.isNull(_cursorIndexOfPriceFormat)) {
              _tmpPriceFormat = null;
            } else {
              _tmpPriceFormat = _cursor.getString(_cursorIndexOfPriceFormat);
            }
            final long _tmpPriceRub;
            _tmpPriceRub = _cursor.getLong(_cursorIndexOfPriceRub);
            final String _tmpPricePerUnitFormat;
            if (_cursor.isNull(_cursorIndexOfPricePerUnitFormat)) {
              _tmpPricePerUnitFormat = null;
            } else {
              _tmpPricePerUnitFormat = _cursor.getString(_cursorIndexOfPricePerUnitFormat);
            }
            final long _tmpPricePerUnitRub;
            _tmpPricePerUnitRub = _cursor.getLong(_cursorIndexOfPricePerUnitRub);
            final Date _tmpLastUpdated;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __viewedSearchItemConverter.convertLongToDate(_tmp_3);
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            final Date _tmpPublicDate;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfPublicDate);
            _tmpPublicDate = __viewedSearchItemConverter.convertLongToDate(_tmp_4);
            final int _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final long _tmpBargainId;
            _tmpBargainId = _cursor.getLong(_cursorIndexOfBargainId);
            final String _tmpBuildingName;
            if (_cursor.isNull(_cursorIndexOfBuildingName)) {
              _tmpBuildingName = null;
            } else {
              _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            }
            final String _tmpDeadline;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmpDeadline = null;
            } else {
              _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
            }
            final Distance _tmpDistance;
            _tmpDistance = __viewedSearchItemConverter.convertStringToDistance(_tmp_5);
            final boolean _tmpIsUnpublish;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnpublish);
            _tmpIsUnpublish = _tmp_6 != 0;
            _item = new ViewedSearchItemDbStructure(_tmpId,_tmpItemId,_tmpAddress,_tmpImages,_tmpDetails,_tmpCoords,_tmpPriceFormat,_tmpPriceRub,_tmpPricePerUnitFormat,_tmpPricePerUnitRub,_tmpLastUpdated,_tmpLastUpdatedTimestamp,_tmpPublicDate,_tmpPremium,_tmpPhone,_tmpBargainId,_tmpBuildingName,_tmpDeadline,_tmpDistance,_tmpIsUnpublish);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next
          // emission.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage collected, after the observable
      // chain no longer holds it. When that happens depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of rows in ascending id order, which is the opposite of getListObservable.
  // Example: limit 20 and offset 40 skip the first 40 rows and return rows 41 to 60, or fewer when
  // the table ends sooner. An offset past the end gives an empty list.
  @Override
  public Single<List<ViewedSearchItemDbStructure>> getList(final int limit, final int offset) {
    final String _sql = "SELECT * FROM viewed_search_item ORDER BY id ASC LIMIT ? OFFSET ?";
    // Limit and offset are bound here, when getList is called, so every subscription to the
    // returned Single reads the same page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // createSingle runs the callable on each subscription and emits the list once. Unlike the
    // observable above, it does not re-run when the table changes.
    return RxRoom.createSingle(new Callable<List<ViewedSearchItemDbStructure>>() {
      @Override
      public List<ViewedSearchItemDbStructure> call() throws Exception {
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
          // This is the same row-reading loop as in getListObservable and get, and all three must
          // change together when a column is added or its conversion changes.
          final List<ViewedSearchItemDbStructure> _result = new ArrayList<ViewedSearchItemDbStructure>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViewedSearchItemDbStructure _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            final List<String> _tmpImages;
            _tmpImages = __viewedSearchItemConverter.convertStringToList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            final List<String> _tmpDetails;
            _tmpDetails = __viewedSearchItemConverter.convertStringToList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCoords)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCoords);
            }
            final Coords _tmpCoords;
            _tmpCoords = __viewedSearchItemConverter.convertStringToCoords(_tmp_2);
            final String _tmpPriceFormat;
            if (_cursor.isNull(_cursorIndexOfPriceFormat)) {
              _tmpPriceFormat = null;
            } else {
              _tmpPriceFormat = _cursor.getString(_cursorIndexOfPriceFormat);
            }
            final long _tmpPriceRub;
            _tmpPriceRub = _cursor.getLong(_cursorIndexOfPriceRub);
            final String _tmpPricePerUnitFormat;
            if (_cursor.isNull(_cursorIndexOfPricePerUnitFormat)) {
              _tmpPricePerUnitFormat = null;
            } else {
              _tmpPricePerUnitFormat = _cursor.getString(_cursorIndexOfPricePerUnitFormat);
            }
            final long _tmpPricePerUnitRub;
            _tmpPricePerUnitRub = _cursor.getLong(_cursorIndexOfPricePerUnitRub);
            final Date _tmpLastUpdated;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdated);
            _tmpLastUpdated = __viewedSearchItemConverter.convertLongToDate(_tmp_3);
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            final Date _tmpPublicDate;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfPublicDate);
            _tmpPublicDate = __viewedSearchItemConverter.convertLongToDate(_tmp_4);
            final int _tmpPremium;
            _tmpPremium = _cursor.getInt(_cursorIndexOfPremium);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final long _tmpBargainId;
            _tmpBargainId = _cursor.getLong(_cursorIndexOfBargainId);
            final String _tmpBuildingName;
            if (_cursor.isNull(_cursorIndexOfBuildingName)) {
              _tmpBuildingName = null;
            } else {
              _tmpBuildingName = _cursor.getString(_cursorIndexOfBuildingName);
            }
            final String _tmpDeadline;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmpDeadline = null;
            } else {
              _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDistance);
            }
            final Distance _tmpDistance;
            _tmpDistance = __viewedSearchItemConverter.convertStringToDistance(_tmp_5);
            final boolean _tmpIsUnpublish;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnpublish);
            _tmpIsUnpublish = _tmp_6 != 0;
            _item = new ViewedSearchItemDbStructure(_tmpId,_tmpItemId,_tmpAddress,_tmpImages,_tmpDetails,_tmpCoords,_tmpPriceFormat,_tmpPriceRub,_tmpPricePerUnitFormat,_tmpPricePerUnitRub,_tmpLastUpdated,_tmpLastUpdatedTimestamp,_tmpPublicDate,_tmpPremium,_tmpPhone,_tmpBargainId,_tmpBuildingName,_tmpDeadline,_tmpDistance,_tmpIsUnpublish);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getListObservable, the statement must outlive each call because the Single can be
      // subscribed more than once, so it is released only in finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the number of rows in viewed_search_item, read from the one COUNT(*) column, and
  // blocks the calling thread while the query runs.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM viewed_search_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, and getInt then gives 0. The else branch
      // also returns 0 when the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, so it is read by position rather than by
        // name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, as in get, so the pooled query can be handed out
      // again by the next acquire.
      _statement.release();
    }
  }
}
