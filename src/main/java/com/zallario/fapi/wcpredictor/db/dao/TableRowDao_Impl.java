/*
 * Stores TableRow objects in the tables_rows table through Room and reads them back. The
 * constructor builds three statement adapters once against the shared RoomDatabase: insert, delete
 * and update. Each adapter turns a row's fields into bound SQL. Every write method wraps its
 * adapter call in its own transaction and commits only if the call returns normally. checkLists
 * runs the superclass routine inside one transaction, so whatever that routine does against this
 * database commits or rolls back as one unit. getAllTableRows runs a fresh query each call and
 * maps every cursor row into a new TableRow.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.ArrayList;
import java.util.List;

public class TableRowDao_Impl extends TableRowDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll. REPLACE means a row whose key already exists is overwritten
   * instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTableRow;

  /**
   * Matches rows by the pair id and table_id, so the same id under a different table_id is a
   * different row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableRow;

  /**
   * Rewrites every column of the row found by id and table_id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableRow;

  public TableRowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableRow = new EntityInsertionAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders are filled by position in bind below, so the column order here
        // and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `tables_rows`(`id`,`table_id`,`position`,`matches_played`,`wins`,`draws`,`losts`,`goals_for`,`goals_against`,`points`,`color`,`metric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.table_id);
        stmt.bindLong(3, value.position);
        stmt.bindLong(4, value.matches_played);
        stmt.bindLong(5, value.wins);
        stmt.bindLong(6, value.draws);
        stmt.bindLong(7, value.losts);
        stmt.bindLong(8, value.goals_for);
        stmt.bindLong(9, value.goals_against);
        stmt.bindLong(10, value.points);
        // color is the only field that can be null; it goes in as SQL NULL, while every other
        // field is an int bound as a long.
        if (value.color == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.color);
        }
        stmt.bindLong(12, value.metric);
      }
    };
    this.__deletionAdapterOfTableRow = new EntityDeletionOrUpdateAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        // Both key columns must match: deleting a row with id 5 and table_id 2 leaves a row with
        // id 5 and table_id 3 untouched.
        return "DELETE FROM `tables_rows` WHERE `id` = ? AND `table_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.table_id);
      }
    };
    this.__updateAdapterOfTableRow = new EntityDeletionOrUpdateAdapter<TableRow>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint violation fail this statement and throw, which the caller's
        // transaction then rolls back.
        return "UPDATE OR ABORT `tables_rows` SET `id` = ?,`table_id` = ?,`position` = ?,`matches_played` = ?,`wins` = ?,`draws` = ?,`losts` = ?,`goals_for` = ?,`goals_against` = ?,`points` = ?,`color` = ?,`metric` = ? WHERE `id` = ? AND `table_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableRow value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.table_id);
        stmt.bindLong(3, value.position);
        stmt.bindLong(4, value.matches_played);
        stmt.bindLong(5, value.wins);
        stmt.bindLong(6, value.draws);
        stmt.bindLong(7, value.losts);
        stmt.bindLong(8, value.goals_for);
        stmt.bindLong(9, value.goals_against);
        stmt.bindLong(10, value.points);
        if (value.color == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.color);
        }
        stmt.bindLong(12, value.metric);
        // Placeholders 13 and 14 fill the WHERE clause from the same object as 1 and 2, so an
        // update can never move a row to a different key.
        stmt.bindLong(13, value.id);
        stmt.bindLong(14, value.table_id);
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert does not throw; otherwise
   * endTransaction rolls the write back.
   */
  public void insert(final TableRow obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableRow.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in under one transaction, so one failing row rolls back all of them; an
   * empty list writes nothing.
   */
  public void insertAll(final List<TableRow> obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableRow.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row that is not in the table deletes nothing and raises no error.
   */
  public void delete(final TableRow obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTableRow.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletions share one transaction and succeed or fail together.
   */
  public void deleteAll(final List<TableRow> obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTableRow.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has this id and table_id, nothing changes and no error is raised.
   */
  public void update(final TableRow obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTableRow.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All updates share one transaction and succeed or fail together.
   */
  public void updateAll(final List<TableRow> obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTableRow.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room transactions nest, so the superclass's work joins this outer transaction and is committed
   * only when it returns without throwing.
   */
  public void checkLists(final List<TableRow> insertList, final List<TableRow> updateList,
      final List<TableRow> deleteList) {
    __db.beginTransaction();
    try {
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TableRow> getAllTableRows() {
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final String _sql = "SELECT * FROM tables_rows";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and the lookup throws if the
      // table lacks any of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfMatchesPlayed = _cursor.getColumnIndexOrThrow("matches_played");
      final int _cursorIndexOfWins = _cursor.getColumnIndexOrThrow("wins");
      final int _cursorIndexOfDraws = _cursor.getColumnIndexOrThrow("draws");
      final int _cursorIndexOfLosts = _cursor.getColumnIndexOrThrow("losts");
      final int _cursorIndexOfGoalsFor = _cursor.getColumnIndexOrThrow("goals_for");
      final int _cursorIndexOfGoalsAgainst = _cursor.getColumnIndexOrThrow("goals_against");
      final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfMetric = _cursor.getColumnIndexOrThrow("metric");
      // The list is presized to the cursor's row count, so an empty table yields an empty list,
      // not null.
      final List<TableRow> _result = new ArrayList<TableRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableRow _item;
        _item = new TableRow();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.table_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.matches_played = _cursor.getInt(_cursorIndexOfMatchesPlayed);
        _item.wins = _cursor.getInt(_cursorIndexOfWins);
        _item.draws = _cursor.getInt(_cursorIndexOfDraws);
        _item.losts = _cursor.getInt(_cursorIndexOfLosts);
        _item.goals_for = _cursor.getInt(_cursorIndexOfGoalsFor);
        _item.goals_against = _cursor.getInt(_cursorIndexOfGoalsAgainst);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        // getString yields null for a NULL color, which matches how bind writes a null color.
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.metric = _cursor.getInt(_cursorIndexOfMetric);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws. After release the
      // statement returns to Room's pool and must not be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
