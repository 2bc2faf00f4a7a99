/*
 * Implements AdsNamesDao against a RoomDatabase. The constructor builds three statement adapters
 * once, for insert, delete and update, and each one turns an AdName into bound SQL parameters.
 * Each write method runs its adapter inside its own transaction. Rows are matched on the pair adId
 * and iso_code, so delete and update locate a row by both. getData maps a cursor over the whole
 * table back into new AdName objects. checkLists runs the superclass logic inside one transaction,
 * so whatever writes it makes commit or roll back together.
 */
package com.zallario.fapi.wcpredictor.db.dao.names;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zallario.fapi.wcpredictor.vo.model.names.AdName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class AdsNamesDao_Impl extends AdsNamesDao {
  /**
   * The single database that all adapters, queries and transactions in this class use.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdName;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdName;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdName;

  public AdsNamesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdName = new EntityInsertionAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key or unique constraint
        // replace the old row instead of being rejected.
        return "INSERT OR REPLACE INTO `ad_names`(`iso_code`,`name`,`adId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        // Null strings are bound as SQL NULL through bindNull, because bindString does not accept
        // a null value.
        if (value.iso_code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.iso_code);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // adId has no null branch, so it is always bound directly as a long.
        stmt.bindLong(3, value.adId);
      }
    };
    this.__deletionAdapterOfAdName = new EntityDeletionOrUpdateAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // Both parts of the pair must match. With a null iso_code, the = comparison is never true
        // in SQL, so such an object deletes nothing.
        return "DELETE FROM `ad_names` WHERE `adId` = ? AND `iso_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        stmt.bindLong(1, value.adId);
        if (value.iso_code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.iso_code);
        }
      }
    };
    this.__updateAdapterOfAdName = new EntityDeletionOrUpdateAdapter<AdName>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 3 are the new values, and 4 and 5 locate the existing row. All five come
        // from the same object, so in effect only name can change. For example, an object with
        // adId 7, iso_code "en" and name "X" sets name to "X" on row (7, "en"). OR ABORT fails the
        // statement on a constraint violation.
        return "UPDATE OR ABORT `ad_names` SET `iso_code` = ?,`name` = ?,`adId` = ? WHERE `adId` = ? AND `iso_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdName value) {
        if (value.iso_code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.iso_code);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.adId);
        stmt.bindLong(4, value.adId);
        if (value.iso_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.iso_code);
        }
      }
    };
  }

  @Override
  public void insert(AdName data) {
    // The transaction is marked successful only after the adapter returns. If the adapter throws,
    // that mark is skipped, and endTransaction in finally rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdName.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<AdName> data) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure partway through stores none of
      // the items.
      __insertionAdapterOfAdName.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdName data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdName.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<AdName> data) {
    __db.beginTransaction();
    try {
      // handleMultiple deletes each item in turn inside this single transaction, so a failure
      // undoes the earlier deletes too.
      __deletionAdapterOfAdName.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdName data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdName.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<AdName> data) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing pattern as the other list operations: every row update commits
      // together or none do.
      __updateAdapterOfAdName.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(List<AdName> rowsToUpdate, List<AdName> rowsToInsert,
      List<AdName> rowsToDelete) {
    __db.beginTransaction();
    try {
      // Android SQLite transactions nest. Any begin and end pairs that the inherited checkLists
      // triggers commit only when this outer transaction is marked successful.
      super.checkLists(rowsToUpdate, rowsToInsert, rowsToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdName> getData() {
    final String _sql = "SELECT * FROM ad_names";
    // No arguments are bound because the query has no placeholders. The statement comes from
    // Room's shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails at
      // once if the result lacks a column.
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("adId");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<AdName> _result = new ArrayList<AdName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdName _item;
        _item = new AdName();
        _item.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.adId = _cursor.getInt(_cursorIndexOfAdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so neither leaks even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
