/*
 * Stores Group rows, made of an int id and a nullable name, in the groups table, and reads them
 * back. The constructor builds one statement adapter each for insert, delete and update, holding
 * their SQL and bindings, and they live as long as the DAO. Every write method opens a
 * transaction, hands the Group or list to an adapter, marks success and ends the transaction.
 * getData reads the whole table into Group objects.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zallario.fapi.wcpredictor.vo.model.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistence for the groups table. Each write runs in its own transaction, which joins any
 * outer one.
 */
@SuppressWarnings("unchecked")
public class GroupDao_Impl extends GroupDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting a Group whose id already has a row overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroup;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroup;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroup;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `groups`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Positions 1 and 2 follow the INSERT column order; name may be null.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Only id is used; the other fields of the passed Group are ignored.
        return "DELETE FROM `groups` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint clash throw out of handle, before the success mark,
        // so the transaction rolls back.
        return "UPDATE OR ABORT `groups` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // Position 3 is the WHERE id, so a Group whose id has no row changes nothing.
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public void insert(Group item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(item);
      // The success mark comes after the write, so an exception skips it and endTransaction rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Group> item) {
    __db.beginTransaction();
    try {
      // For a list, either every row is written or, if one fails, none of them are.
      __insertionAdapterOfGroup.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Group item) {
    __db.beginTransaction();
    try {
      // A Group whose id has no row deletes nothing and raises no error.
      __deletionAdapterOfGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Group> items) {
    __db.beginTransaction();
    try {
      // An empty list runs no statement, but an empty transaction still opens and commits.
      __deletionAdapterOfGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Group item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfGroup.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Group> items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfGroup.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(List<Group> insertList, List<Group> updateList,
      List<Group> deleteList) {
    __db.beginTransaction();
    try {
      // The superclass checkLists runs inside this transaction, so its writes commit together or
      // not at all.
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Group> getData() {
    final String _sql = "SELECT * FROM `groups`";
    // The argument count is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the table has no such column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The list is sized from the row count, so an empty table gives an empty list and never
      // null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // A NULL name column comes back as null, matching the bindNull on writes.
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs in finally, so the cursor and statement are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
