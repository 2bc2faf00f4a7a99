/*
 * Room data access for the `commands` table. Three statement adapters built in the constructor
 * back the insert, delete and update methods, and each method runs inside its own transaction.
 * getData maps every row to a Command. checkLists reuses the base-class sequence inside one
 * enclosing transaction.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zallario.fapi.wcpredictor.vo.model.Command;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CommandDao_Impl extends CommandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCommand;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCommand;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCommand;

  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, group_id and iso_code in the INSERT column order, and a null iso_code becomes SQL
    // NULL. OR REPLACE overwrites any existing row that conflicts on a unique constraint instead
    // of failing.
    this.__insertionAdapterOfCommand = new EntityInsertionAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `commands`(`id`,`group_id`,`iso_code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
        if (value.iso_code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iso_code);
        }
      }
    };
    // Only the id is bound, so deletion matches on it alone and ignores the other fields.
    this.__deletionAdapterOfCommand = new EntityDeletionOrUpdateAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commands` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The id is bound at indexes 1 and 4, which sets the key to its own value. A Command whose id
    // has no row changes nothing, and OR ABORT fails the statement on a constraint violation.
    this.__updateAdapterOfCommand = new EntityDeletionOrUpdateAdapter<Command>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `commands` SET `id` = ?,`group_id` = ?,`iso_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Command value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
        if (value.iso_code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iso_code);
        }
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void insert(Command item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back; the other write methods have the same shape.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommand.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Command> item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommand.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Command item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommand.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Command> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCommand.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Command item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCommand.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Command> items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCommand.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(List<Command> insertList, List<Command> updateList,
      List<Command> deleteList) {
    // deleteAll, insertAll and updateAll each begin a transaction nested in this one, so all three
    // commit together or not at all.
    __db.beginTransaction();
    try {
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Command> getData() {
    final String _sql = "SELECT * FROM commands";
    // No arguments are bound. The cursor and the pooled statement are both released in the finally
    // block, whether the read succeeds or throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      final List<Command> _result = new ArrayList<Command>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Command _item;
        _item = new Command();
        // Column indexes are found once before the loop, so a missing column throws at lookup time
        // rather than partway through the rows.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.group_id = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIsoCode);
        _item.iso_code = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
