/*
 * Reads and writes key_name and value pairs in the config table through Room. Write methods go
 * through three adapters built once in the constructor, and each write runs in its own
 * transaction. The LiveData queries wrap a ComputableLiveData that registers an invalidation
 * observer on the config table the first time it computes. Any later write to that table re-runs
 * the query and publishes a fresh result. The typed single-key lookups all read the same two
 * columns; only the result class differs. getData is the one synchronous read and returns a plain
 * list straight away.
 */
package com.zallario.fapi.wcpredictor.db.dao.config;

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

import com.zallario.fapi.wcpredictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppStringConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.BaseConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AppConfigDao_Impl extends AppConfigDao {
  private final RoomDatabase __db;

  /**
   * Because rows are matched by key_name, inserting a config whose key already exists replaces
   * that row's value instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBaseConfig;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBaseConfig;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBaseConfig;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseConfig = new EntityInsertionAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `config`(`key_name`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        // Null fields are bound as SQL NULL rather than skipped, so the placeholder count always
        // matches the query.
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
    this.__deletionAdapterOfBaseConfig = new EntityDeletionOrUpdateAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `key_name = NULL` is never true, so deleting a config whose key_name is null
        // removes no row.
        return "DELETE FROM `config` WHERE `key_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
      }
    };
    this.__updateAdapterOfBaseConfig = new EntityDeletionOrUpdateAdapter<BaseConfig>(__db) {
      @Override
      public String createQuery() {
        // key_name is set to the value it is matched by, so in effect only value changes; a
        // missing key changes nothing.
        return "UPDATE OR ABORT `config` SET `key_name` = ?,`value` = ? WHERE `key_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseConfig value) {
        if (value.key_name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.key_name);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
        // The third placeholder is the WHERE key, bound from the same key_name as the first.
        if (value.key_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.key_name);
        }
      }
    };
  }

  /**
   * The commit is marked only after the adapter returns, so a thrown exception leaves
   * endTransaction to roll back.
   */
  public void insert(final BaseConfig obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseConfig.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so a failure on any item undoes all of them.
   */
  public void insertAll(final List<BaseConfig> obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBaseConfig.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A key that is not present deletes nothing and raises no error.
   */
  public void delete(final BaseConfig obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBaseConfig.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletions share one transaction and succeed or fail together.
   */
  public void deleteAll(final List<BaseConfig> obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBaseConfig.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is a single-row update by key_name, committed only if the adapter does not throw.
   */
  public void update(final BaseConfig obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBaseConfig.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates share one transaction and succeed or fail together.
   */
  public void updateAll(final List<BaseConfig> obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBaseConfig.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room transactions nest, so the superclass routine's database work joins this transaction and
   * commits only if it returns normally.
   */
  public void checkLists(final List<BaseConfig> insertList, final List<BaseConfig> updateList,
      final List<BaseConfig> deleteList) {
    __db.beginTransaction();
    try {
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BaseConfig>> getLiveAppConfig() {
    final String _sql = "SELECT * FROM config";
    // The statement is acquired once and reused by every recompute. It is released only in
    // finalize, when the ComputableLiveData itself is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BaseConfig>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BaseConfig> compute() {
        // The observer is created lazily on the first compute and then kept in a field. The
        // tracker holds it only weakly, so this field is what keeps it alive for as long as the
        // LiveData is.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the cached list stale, so ComputableLiveData calls compute again
              // and publishes the re-read table after any write to config.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // compute is called by ComputableLiveData on its background executor, so this query does
        // not run on the caller's thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          // An empty table publishes an empty list, not null.
          final List<BaseConfig> _result = new ArrayList<BaseConfig>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BaseConfig _item;
            _item = new BaseConfig();
            _item.key_name = _cursor.getString(_cursorIndexOfKeyName);
            _item.value = _cursor.getString(_cursorIndexOfValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<BaseConfig> getData() {
    final String _sql = "SELECT * FROM config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final List<BaseConfig> _result = new ArrayList<BaseConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaseConfig _item;
        _item = new BaseConfig();
        _item.key_name = _cursor.getString(_cursorIndexOfKeyName);
        _item.value = _cursor.getString(_cursorIndexOfValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<AppStringConfig> getStringConfig(String key) {
    // The key is bound once, when the LiveData is created, so every recompute looks up the same
    // key. A null key is bound as NULL and matches no row, since `= NULL` is never true.
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return new ComputableLiveData<AppStringConfig>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppStringConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppStringConfig _result;
          // moveToFirst is false when no row matches, and the LiveData then publishes null rather
          // than skipping an update.
          if(_cursor.moveToFirst()) {
            _result = new AppStringConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AppIntConfig> getIntConfig(String key) {
    // The flow matches getStringConfig: the key is bound once and the query is re-run whenever the
    // config table changes.
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return new ComputableLiveData<AppIntConfig>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppIntConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppIntConfig _result;
          if(_cursor.moveToFirst()) {
            _result = new AppIntConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            // value is copied as the raw stored string; no number parsing happens here.
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            // A missing key publishes null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AppBooleanConfig> getBoolConfig(String key) {
    // The flow matches getStringConfig: the key is bound once and the query is re-run whenever the
    // config table changes.
    final String _sql = "SELECT * FROM config WHERE `key_name` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return new ComputableLiveData<AppBooleanConfig>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AppBooleanConfig compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("config") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfKeyName = _cursor.getColumnIndexOrThrow("key_name");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final AppBooleanConfig _result;
          if(_cursor.moveToFirst()) {
            _result = new AppBooleanConfig();
            _result.key_name = _cursor.getString(_cursorIndexOfKeyName);
            // value is copied as the raw stored string; nothing here turns it into a boolean.
            _result.value = _cursor.getString(_cursorIndexOfValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This returns the statement bound to the key to Room's pool once the LiveData wrapper is
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
