/*
 * Room implementation of IncrementDao. The constructor builds three statement adapters that bind
 * an Increment's name, value and saved_value for insert, delete and update. Each write method
 * wraps either an adapter call or the base-class logic in a transaction on __db. The synchronous
 * and live reads share one cursor-to-list mapper, and getLiveIncrements re-runs its query whenever
 * Room reports a change to the table.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.vo.model.Increment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The increments table is keyed by str_key. Every write below runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class IncrementDao_Impl extends IncrementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIncrement;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIncrement;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIncrement;

  public IncrementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIncrement = new EntityInsertionAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a name that already exists replaces that row, so insert
        // also works as an upsert.
        return "INSERT OR REPLACE INTO `increments`(`str_key`,`value`,`saved_value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        // A null name binds SQL NULL rather than throwing; the table's schema decides whether that
        // row is accepted.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.value);
        stmt.bindLong(3, value.saved_value);
      }
    };
    this.__deletionAdapterOfIncrement = new EntityDeletionOrUpdateAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `increments` WHERE `str_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        // With a null name, the WHERE compares str_key to NULL, which is never true, so nothing is
        // deleted.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
      }
    };
    this.__updateAdapterOfIncrement = new EntityDeletionOrUpdateAdapter<Increment>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 4 both come from the name, so the key never changes.
        return "UPDATE OR ABORT `increments` SET `str_key` = ?,`value` = ?,`saved_value` = ? WHERE `str_key` = ?";
      }

      // The name is bound twice, once for the SET and once for the WHERE, so a null name matches
      // no row and updates nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Increment value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.value);
        stmt.bindLong(3, value.saved_value);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
      }
    };
  }

  @Override
  public void insert(final Increment item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIncrement.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Increment> item) {
    __db.beginTransaction();
    try {
      // Every item goes in through the one transaction, so a failure part way through leaves none
      // of them written.
      __insertionAdapterOfIncrement.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Increment item) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here; deleting a name that
      // has no row is not an error.
      __deletionAdapterOfIncrement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Increment> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIncrement.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Increment item) {
    __db.beginTransaction();
    try {
      // An Increment whose name has no row updates nothing and raises nothing; insert is needed to
      // create the row.
      __updateAdapterOfIncrement.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Increment> items) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per item, all inside this transaction.
      __updateAdapterOfIncrement.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Increment> insertList, final List<Increment> updateList,
      final List<Increment> deleteList) {
    __db.beginTransaction();
    try {
      // The writes that the base logic calls open nested transactions that join this one, and any
      // of them ending without success makes the whole outer transaction fail, so no list is
      // half-applied.
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkListsWithGlobal(final List<Increment> insertList,
      final List<Increment> updateList, final List<Increment> deleteList, final Increment global) {
    __db.beginTransaction();
    try {
      // The three lists and the global row commit together, or none does.
      super.checkListsWithGlobal(insertList, updateList, deleteList, global);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Increment>> getLiveIncrements() {
    final String _sql = "SELECT * FROM increments";
    // The statement is held for the lifetime of the LiveData, because every recompute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Increment>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Increment> compute() {
        // The observer is registered lazily on the first compute, which runs when the LiveData
        // first becomes active.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("increments") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes ComputableLiveData run compute again, so observers receive a
              // fresh list after any write to the increments table.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so it lives only as long as this
          // ComputableLiveData keeps it in _observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          return __readIncrements(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this object is garbage-collected, since any
        // later recompute still needs it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Increment> getIncrements() {
    final String _sql = "SELECT * FROM increments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readIncrements(_cursor);
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to the pool, and finally does this on
      // both success and failure.
      _statement.release();
    }
  }

  @Override
  public Increment getIncrement(String name) {
    final String _sql = "SELECT * FROM increments WHERE str_key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL; str_key = NULL matches no row, so the method returns null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Increment> _list = __readIncrements(_cursor);
      // With no matching row the result is null rather than an empty object.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Increment> __readIncrements(Cursor _cursor) {
    // Column indexes are looked up once per cursor rather than once per row; a missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("str_key");
    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
    final int _cursorIndexOfSavedValue = _cursor.getColumnIndexOrThrow("saved_value");
    // The list is presized from the row count, so three rows give capacity 3; an empty cursor
    // yields an empty list, never null.
    final List<Increment> _result = new ArrayList<Increment>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Increment _item;
      _item = new Increment();
      // The str_key column fills the name field; every row becomes a new Increment.
      _item.name = _cursor.getString(_cursorIndexOfName);
      _item.value = _cursor.getInt(_cursorIndexOfValue);
      _item.saved_value = _cursor.getInt(_cursorIndexOfSavedValue);
      _result.add(_item);
    }
    return _result;
  }
}
