/*
 * Stores and reads log records through Room, with one prepared adapter per write operation and
 * hand-built queries for reads. Every write runs inside its own transaction, so a batch is applied
 * entirely or not at all. Reads bind their arguments into a pooled query, map each cursor row to a
 * Log and always close the cursor and release the query. The id column is the key that both delete
 * and update match on.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltetra.drama.foundationaid.zxcvb.core.Log;

import java.util.Collections;
import java.util.List;

public final class LogDaoImpl implements com.weltetra.drama.foundationaid.zxcvb.core.LogDao {
  /**
   * Shared database handle; every method checks it is not inside a suspending transaction before
   * touching it.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Log> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<Log> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<Log> updateAdapter;

  public LogDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // OR IGNORE makes an insert whose row conflicts, such as one with an existing id, skip
    // silently instead of failing the batch.
    this.insertAdapter = new EntityInsertionAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Log` (`id`,`message`,`type`,`priority`,`status`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log value) {
        // Null strings are bound as SQL NULL, since a String cannot be bound directly when absent.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.message == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.message);
        }
        // The int fields are widened to long because SQLite statements bind integers as long.
        statement.bindLong(3, value.type);
        statement.bindLong(4, value.priority);
        statement.bindLong(5, value.status);
        statement.bindLong(6, value.timestamp);
      }
    };
    // Deletes by id; a null id binds NULL, and id = NULL matches no row in SQL, so such a record
    // deletes nothing.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation, which ends the surrounding
        // transaction without marking it successful.
        return "UPDATE OR ABORT `Log` SET `id` = ?,`message` = ?,`type` = ?,`priority` = ?,`status` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Log value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.message == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.message);
        }
        statement.bindLong(3, value.type);
        statement.bindLong(4, value.priority);
        statement.bindLong(5, value.status);
        statement.bindLong(6, value.timestamp);
        // The id is bound twice, as the new value and as the WHERE key, so an update never changes
        // a row's id.
        if (value.id == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.id);
        }
      }
    };
  }

  /**
   * Log uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public java.util.List<com.weltetra.drama.foundationaid.zxcvb.core.Log> getLogsByTypeAndStatus(final int type,
      final int status, final int limit) {
    // Without an ORDER BY, which matching rows fall inside the limit is up to SQLite; for example
    // type 2, status 0, limit 50 returns at most 50 such rows.
    final String _sql = "SELECT * FROM log WHERE type = ? AND status = ? LIMIT ?";
    // The query comes from a shared pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    database.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized to the row count so the list does not grow while filling.
      final java.util.List<com.weltetra.drama.foundationaid.zxcvb.core.Log> _result = new java.util.ArrayList<com.weltetra.drama.foundationaid.zxcvb.core.Log>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.weltetra.drama.foundationaid.zxcvb.core.Log _item;
        _item = new com.weltetra.drama.foundationaid.zxcvb.core.Log();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.message = _tmpMessage;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns both resources even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLogs(final java.util.List<com.weltetra.drama.foundationaid.zxcvb.core.Log> logs) {
    database.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached, endTransaction rolls back every update in the
    // list.
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(logs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertLogs(final com.weltetra.drama.foundationaid.zxcvb.core.Log... logs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The varargs array is inserted in one transaction; an empty array commits nothing.
      insertAdapter.insert(logs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countByStatus(final int status) {
    final String _sql = "SELECT count(*) FROM log WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, so the 0 fallback only guards an empty cursor.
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
  public void deleteLogs(final java.util.List<com.weltetra.drama.foundationaid.zxcvb.core.Log> logs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each record is deleted by its id inside the same transaction, so a failure rolls back the
      // whole list.
      deleteAdapter.handleMultiple(logs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
