/*
 * Room data access for the rounds table, which stores an int id and an isCurrent flag kept as 0 or
 * 1. Each write runs in its own transaction through a reusable adapter or shared statement. The
 * two current-round overrides wrap superclass logic in one transaction, so its steps commit or
 * roll back together. Reads map each cursor row to a new Round, either once as a list or as
 * LiveData that requeries whenever the rounds table changes.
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
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.vo.model.Round;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class RoundDao_Impl extends RoundDao {
  /**
   * Database that owns every transaction and cursor used below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRound;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRound;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRound;

  private final SharedSQLiteStatement __preparedStmtOfResetCurrentRound;

  private final SharedSQLiteStatement __preparedStmtOfSetNewCurrentRound;

  public RoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a Round whose id already exists replaces that row instead
    // of failing.
    this.__insertionAdapterOfRound = new EntityInsertionAdapter<Round>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rounds`(`id`,`isCurrent`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Round value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.isCurrent ? 1 : 0);
      }
    };
    // Deletion matches on id only, so the isCurrent value of the passed Round is ignored.
    this.__deletionAdapterOfRound = new EntityDeletionOrUpdateAdapter<Round>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rounds` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Round value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRound = new EntityDeletionOrUpdateAdapter<Round>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the row keeps its key;
        // OR ABORT makes a constraint failure cancel the statement.
        return "UPDATE OR ABORT `rounds` SET `id` = ?,`isCurrent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Round value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.isCurrent ? 1 : 0);
        stmt.bindLong(3, value.id);
      }
    };
    // Shared statements are compiled once and reused through acquire and release.
    this.__preparedStmtOfResetCurrentRound = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rounds SET isCurrent = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewCurrentRound = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE rounds SET isCurrent = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Round value) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRound.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Round> value) {
    __db.beginTransaction();
    try {
      // The whole list is written in a single transaction, so a failure on any element leaves none
      // of them stored.
      __insertionAdapterOfRound.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Round value) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRound.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Round> value) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRound.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Round value) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRound.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Round> value) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRound.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Superclass logic runs inside one transaction; an exception from it rolls back every change it
   * made before failing.
   */
  @Override
  public void checkLists(final List<Round> toInsert, final List<Round> toUpd, final List<Round> toDel) {
    __db.beginTransaction();
    try {
      super.checkLists(toInsert, toUpd, toDel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Whatever the superclass writes here commits together or not at all.
   */
  @Override
  public void setNewCurrentRound(final int roundId) {
    __db.beginTransaction();
    try {
      super.setNewCurrentRound(roundId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void resetCurrentRound() {
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetCurrentRound.acquire();
    __db.beginTransaction();
    try {
      // Clears the flag on every row, since the query has no WHERE clause.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetCurrentRound.release(_stmt);
    }
  }

  @Override
  void setCurrentRound(final int roundId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewCurrentRound.acquire();
    __db.beginTransaction();
    try {
      // Sets the flag only on the matching row and leaves others untouched; for roundId 3 only row
      // 3 changes, and an id with no row updates nothing without error.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, roundId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewCurrentRound.release(_stmt);
    }
  }

  @Override
  public List<Round> getData() {
    final String _sql = "SELECT * FROM rounds";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name; getColumnIndexOrThrow throws if the result lacks one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
      final List<Round> _result = new ArrayList<Round>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Round _item;
        _item = new Round();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        // Any nonzero stored value reads as true, so 1 becomes true and 0 false.
        _item.isCurrent = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query run even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Round>> getRounds() {
    final String _sql = "SELECT * FROM rounds";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query object is kept for the LiveData's lifetime, because compute may run it many times.
    return new ComputableLiveData<List<Round>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Round> compute() {
        // The observer is registered on the first compute only; later calls reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("rounds") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to rounds marks the data stale, so compute runs again and publishes a
              // fresh list.
              invalidate();
            }
          };
          // Weak registration lets the tracker drop the observer once this LiveData is no longer
          // referenced.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("isCurrent");
          final List<Round> _result = new ArrayList<Round>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Round _item;
            _item = new Round();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _item.isCurrent = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than after each query, since every recompute reuses the same
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
