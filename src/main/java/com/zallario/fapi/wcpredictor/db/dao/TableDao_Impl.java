/*
 * Stores Table entities in the `tables` SQLite table through Room and reads them back, either as a
 * plain list or as a LiveData list of TableUI objects with their rows, groups and per-row commands
 * attached. Each write method runs one adapter call inside a database transaction, which commits
 * only if that call returns without throwing. getAllTables runs its main query first and then the
 * relation loaders in the same transaction: rows by table id, then commands keyed by row id, then
 * groups by group id. Each loader fills lists that were attached to the parent objects during the
 * main cursor pass. The LiveData recomputes whenever any of the four watched tables is
 * invalidated.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.zallario.fapi.wcpredictor.vo.model.Command;
import com.zallario.fapi.wcpredictor.vo.model.Group;
import com.zallario.fapi.wcpredictor.vo.model.Table;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class TableDao_Impl extends TableDao {
  /**
   * Database whose transactions, queries and invalidation tracker every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting a Table whose id already exists overwrites that row instead
   * of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTable;

  /**
   * Deletes by id alone, so the group_id of the passed object plays no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTable;

  /**
   * The id is bound twice, once as the new value and once as the WHERE key, so the row keeps its
   * id. OR ABORT lets a constraint violation surface as an exception, and the caller's transaction
   * then rolls back.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTable;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tables`(`id`,`group_id`) VALUES (?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
      }
    };
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      public String createQuery() {
        return "DELETE FROM `tables` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `tables` SET `id` = ?,`group_id` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.group_id);
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public void insert(final Table table) {
    // setTransactionSuccessful is reached only if the adapter call returns normally.
    // endTransaction in the finally block then commits, or rolls back when an exception skipped
    // the marker. Every write method below uses this same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Table> tables) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element leaves none of
      // them written.
      __insertionAdapterOfTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Table table) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Table> tables) {
    __db.beginTransaction();
    try {
      // Each element is deleted by its id within this single transaction, and an id with no
      // matching row changes nothing.
      __deletionAdapterOfTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Table table) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Table> tables) {
    __db.beginTransaction();
    try {
      // Every element is updated under one transaction, so an abort on one element undoes the
      // updates already applied to earlier ones.
      __updateAdapterOfTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Table> newList, final List<Table> oldList,
      final List<Table> toDelete) {
    __db.beginTransaction();
    try {
      // The superclass logic runs inside this transaction, so any writes it makes commit or roll
      // back together.
      super.checkLists(newList, oldList, toDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Table> getData() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM tables";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
        // The list is presized to the cursor's row count, which for an empty table is zero.
        final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Table _item;
          _item = new Table();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _item.group_id = _cursor.getInt(_cursorIndexOfGroupId);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released even when mapping throws, and both
        // happen before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TableUI>> getAllTables() {
    // `group_id = 0` evaluates to 1 for group 0 and to 0 otherwise, so group-0 tables sort last
    // and the rest follow in ascending group_id. For example, group ids 0, 2, 1 come out as 1, 2,
    // 0.
    final String _sql = "SELECT * FROM tables ORDER BY group_id = 0, group_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active,
    // and again after each invalidate call.
    return new ComputableLiveData<List<TableUI>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TableUI> compute() {
        // The observer is created and registered only on the first compute, then kept in this
        // field. The registration is weak, so the tracker does not by itself keep the observer
        // alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commands", "tables_rows", "groups", "tables") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to any watched table triggers a full recompute of the whole list, not a
              // partial update.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        __db.beginTransaction();
        try {
          // The same _statement is reused on every recompute; it is released only in finalize.
          Cursor _cursor = __db.query(_statement);
          try {
            // Each map links a key to one list instance that is handed to every TableUI with that
            // key. The fetch helpers later fill these lists in place, so the TableUI objects see
            // the related data without a second pass.
            final ArrayMap<Long, ArrayList<TableRowUI>> _collectionTablesRows = new ArrayMap<Long, ArrayList<TableRowUI>>();
            final ArrayMap<Long, ArrayList<Group>> _collectionGroups = new ArrayMap<Long, ArrayList<Group>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            final List<TableUI> _result = new ArrayList<TableUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Table _item;
              // The Table is left null only when both columns are NULL; a single NULL column still
              // produces an object.
              if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGroupId))) {
                _item = null;
              } else {
                _item = new Table();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.group_id = _cursor.getInt(_cursorIndexOfGroupId);
              }
              final TableUI _item_1 = new TableUI();;
              // A table with a NULL id gets no rows list, so its rows field stays at its default.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<TableRowUI> _tmpMiddleCollection = _collectionTablesRows.get(_tmpKey);
                if (_tmpMiddleCollection == null) {
                  _tmpMiddleCollection = new ArrayList<TableRowUI>();
                  _collectionTablesRows.put(_tmpKey, _tmpMiddleCollection);
                }
                _item_1.rows = _tmpMiddleCollection;
              }
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfGroupId);
                ArrayList<Group> _tmpMiddleCollection_1 = _collectionGroups.get(_tmpKey_1);
                if (_tmpMiddleCollection_1 == null) {
                  _tmpMiddleCollection_1 = new ArrayList<Group>();
                  _collectionGroups.put(_tmpKey_1, _tmpMiddleCollection_1);
                }
                // Tables sharing a group_id receive the same list object. For example, two tables
                // in group 3 both point to the one list that the groups helper fills for key 3.
                _item_1.group = _tmpMiddleCollection_1;
              }
              _item_1.table = _item;
              _result.add(_item_1);
            }
            // The helpers run only after the loop because the key maps are complete only then. The
            // rows helper in turn loads commands for the rows it finds.
            __fetchRelationshiptablesRowsAscomZallarioFapiWcpredictorVoModelUiTableTableRowUI(_collectionTablesRows);
            __fetchRelationshipgroupsAscomZallarioFapiWcpredictorVoModelGroup(_collectionGroups);
            // Both relation fetches sit inside this transaction, so the main rows and their
            // relations are read from one consistent snapshot.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is returned to Room's pool only when this LiveData source is garbage
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills each list in _map with the commands whose id equals that list's key; a key with no
   * matching command keeps an empty list.
   */
  private void __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(
      final ArrayMap<Long, ArrayList<Command>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // 999 matches SQLite's default limit on bound parameters. Larger maps are split into chunks of
    // 999 keys, each handled by a recursive call; for example, 2,500 keys become calls of 999, 999
    // and 502.
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<Command>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(999);
          _tmpIndex = 0;
        }
      }
      // This sends the final partial chunk, which is left over when the size is not a multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`group_id`,`iso_code` FROM `commands` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is appended per key, so three keys produce `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No transaction is opened here; the query runs inside the one begun by compute.
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      // If the key column is absent from the result, the method returns and every list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key is present in the current map (or chunk) are added; other rows are
        // ignored.
        final ArrayList<Command> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Command _item_1;
          _item_1 = new Command();
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
          _item_1.group_id = _cursor.getInt(_cursorIndexOfGroupId);
          _item_1.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with a TableRowUI for every tables_rows row whose table_id equals that
   * list's key, then loads the commands of those rows.
   */
  private void __fetchRelationshiptablesRowsAscomZallarioFapiWcpredictorVoModelUiTableTableRowUI(
      final ArrayMap<Long, ArrayList<TableRowUI>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<TableRowUI>> _tmpInnerMap = new ArrayMap<Long, ArrayList<TableRowUI>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshiptablesRowsAscomZallarioFapiWcpredictorVoModelUiTableTableRowUI(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<TableRowUI>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptablesRowsAscomZallarioFapiWcpredictorVoModelUiTableTableRowUI(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`table_id`,`position`,`matches_played`,`wins`,`draws`,`losts`,`goals_for`,`goals_against`,`points`,`color`,`metric` FROM `tables_rows` WHERE `table_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at parameter 1, which lines them up with the
    // placeholders built above.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("table_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Collects the ids of the rows seen in this pass, each mapped to the list that will receive
      // its commands.
      final ArrayMap<Long, ArrayList<Command>> _collectionCommandSelectList = new ArrayMap<Long, ArrayList<Command>>();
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
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TableRowUI> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TableRow _item_1;
          // The TableRow is null only when all twelve columns are NULL; otherwise a row object is
          // built even if some columns are NULL.
          if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTableId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfMatchesPlayed) && _cursor.isNull(_cursorIndexOfWins) && _cursor.isNull(_cursorIndexOfDraws) && _cursor.isNull(_cursorIndexOfLosts) && _cursor.isNull(_cursorIndexOfGoalsFor) && _cursor.isNull(_cursorIndexOfGoalsAgainst) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfMetric))) {
            _item_1 = null;
          } else {
            _item_1 = new TableRow();
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.table_id = _cursor.getInt(_cursorIndexOfTableId);
            _item_1.position = _cursor.getInt(_cursorIndexOfPosition);
            _item_1.matches_played = _cursor.getInt(_cursorIndexOfMatchesPlayed);
            _item_1.wins = _cursor.getInt(_cursorIndexOfWins);
            _item_1.draws = _cursor.getInt(_cursorIndexOfDraws);
            _item_1.losts = _cursor.getInt(_cursorIndexOfLosts);
            _item_1.goals_for = _cursor.getInt(_cursorIndexOfGoalsFor);
            _item_1.goals_against = _cursor.getInt(_cursorIndexOfGoalsAgainst);
            _item_1.points = _cursor.getInt(_cursorIndexOfPoints);
            _item_1.color = _cursor.getString(_cursorIndexOfColor);
            _item_1.metric = _cursor.getInt(_cursorIndexOfMetric);
          }
          final TableRowUI _item_2 = new TableRowUI();;
          // The row's own id becomes the key for commands. The commands helper matches it against
          // `commands`.`id`, so a row with id 7 receives the command whose id is 7.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Command> _tmpMiddleCollection = _collectionCommandSelectList.get(_tmpKey_1);
            if (_tmpMiddleCollection == null) {
              _tmpMiddleCollection = new ArrayList<Command>();
              _collectionCommandSelectList.put(_tmpKey_1, _tmpMiddleCollection);
            }
            _item_2.commandSelectList = _tmpMiddleCollection;
          }
          _item_2.row = _item_1;
          _tmpRelation.add(_item_2);
        }
      }
      // This runs once after the loop, so all collected row ids go into a single command lookup,
      // chunked if needed.
      __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionCommandSelectList);
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the groups whose id equals that list's key; each list holds a
   * group only when one matches its key.
   */
  private void __fetchRelationshipgroupsAscomZallarioFapiWcpredictorVoModelGroup(
      final ArrayMap<Long, ArrayList<Group>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<Long, ArrayList<Group>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgroupsAscomZallarioFapiWcpredictorVoModelGroup(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupsAscomZallarioFapiWcpredictorVoModelGroup(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name` FROM `groups` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Tables that share a group id share one list here too, so the group is added once and
        // seen by all of them.
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Group _item_1;
          _item_1 = new Group();
          _item_1.id = _cursor.getInt(_cursorIndexOfId);
          _item_1.name = _cursor.getString(_cursorIndexOfName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
