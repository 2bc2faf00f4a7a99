/*
 * Stores and reads football fixtures in the `fixtures` table for the abstract FixtureDao through
 * Room's adapters, shared prepared statements and hand-built cursor mapping. Each write method
 * wraps its single statement, or the superclass logic it delegates to, in a database transaction
 * that commits only if no exception escapes. Plain reads turn every cursor row into a Fixture,
 * converting `start_date` through DateTypeConverter. The three LiveData reads build MatchRowUI
 * rows instead, linking each row's local_command and visitor_command values to lists of Command
 * rows. Those lists are filled by one batched query on `commands`, and the LiveData reruns
 * whenever either table changes.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.zallario.fapi.wcpredictor.vo.model.Command;
import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.converters.DateTypeConverter;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All adapters and shared statements are built once in the constructor and then reused by every
 * call on this instance, so the SQL text in the constructor defines what each write method does.
 */
@SuppressWarnings("unchecked")
public class FixtureDao_Impl extends FixtureDao {
  /**
   * Database every statement and query runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write and several reads.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a Fixture whose id already exists replaces the stored row instead
   * of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFixture;

  /**
   * Deletes by id alone; the other fields of the passed Fixture are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFixture;

  /**
   * Writes every column of a Fixture back to the row that has the same id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFixture;

  /**
   * Shared statements are compiled once and handed out through acquire; callers must release them
   * afterwards so the next call can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetPredictedCommands;

  private final SharedSQLiteStatement __preparedStmtOfResetScores;

  private final SharedSQLiteStatement __preparedStmtOfSetCalculatedLocalCommands;

  private final SharedSQLiteStatement __preparedStmtOfSetCalculatedVisitorCommands;

  private final SharedSQLiteStatement __preparedStmtOfSetNewScoresForMatch;

  /**
   * Takes the database the DAO is bound to and prepares all write statements up front; nothing is
   * executed here.
   */
  public FixtureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFixture = new EntityInsertionAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow this column order, and the bind method below must fill
        // indexes 1 to 12 in the same order.
        return "INSERT OR REPLACE INTO `fixtures`(`id`,`round`,`lc_def_name`,`vc_def_name`,`local_command`,`visitor_command`,`local_score`,`visitor_score`,`lc_p`,`vc_p`,`stadium`,`start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        // id and round are primitive ints and are always bound as numbers.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.round);
        // Nullable string fields go in as SQL NULL when they are null, because bindString cannot
        // take a null value.
        if (value.lc_def_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lc_def_name);
        }
        if (value.vc_def_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vc_def_name);
        }
        stmt.bindLong(5, value.local_command);
        stmt.bindLong(6, value.visitor_command);
        stmt.bindLong(7, value.local_score);
        stmt.bindLong(8, value.visitor_score);
        stmt.bindLong(9, value.lc_p);
        stmt.bindLong(10, value.vc_p);
        if (value.stadium == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.stadium);
        }
        final Long _tmp;
        // start_date is stored as a long produced by DateTypeConverter.toLong; when the converter
        // returns null, the column gets NULL.
        _tmp = DateTypeConverter.toLong(value.start_date);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFixture = new EntityDeletionOrUpdateAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fixtures` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        // Only the id placeholder exists, so a Fixture that is deleted only needs a correct id.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFixture = new EntityDeletionOrUpdateAdapter<Fixture>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the twelve columns, then the id in the WHERE clause. OR ABORT
        // makes a constraint conflict abort this statement.
        return "UPDATE OR ABORT `fixtures` SET `id` = ?,`round` = ?,`lc_def_name` = ?,`vc_def_name` = ?,`local_command` = ?,`visitor_command` = ?,`local_score` = ?,`visitor_score` = ?,`lc_p` = ?,`vc_p` = ?,`stadium` = ?,`start_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Fixture value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.round);
        if (value.lc_def_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lc_def_name);
        }
        if (value.vc_def_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.vc_def_name);
        }
        stmt.bindLong(5, value.local_command);
        stmt.bindLong(6, value.visitor_command);
        stmt.bindLong(7, value.local_score);
        stmt.bindLong(8, value.visitor_score);
        stmt.bindLong(9, value.lc_p);
        stmt.bindLong(10, value.vc_p);
        if (value.stadium == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.stadium);
        }
        final Long _tmp;
        _tmp = DateTypeConverter.toLong(value.start_date);
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        // The WHERE id is bound from the same value.id as the SET id. For a Fixture with id 5 this
        // runs SET id=5 … WHERE id=5, so an update can never move a row to another id, and a
        // Fixture with no stored row changes nothing.
        stmt.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfResetPredictedCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes 9999 into both command columns of every row where either name is non-empty. In
        // SQL, NULL <> '' is not true, so a row whose two names are both NULL or empty keeps its
        // values, while a row with lc_def_name NULL and vc_def_name 'X' is reset on both sides.
        final String _query = "UPDATE fixtures SET local_command=9999, visitor_command=9999 WHERE lc_def_name <> '' OR vc_def_name <> ''";
        return _query;
      }
    };
    this.__preparedStmtOfResetScores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row's scores become -1 and its lc_p and vc_p become 0.
        final String _query = "UPDATE fixtures SET local_score=-1, visitor_score=-1, lc_p=0, vc_p=0";
        return _query;
      }
    };
    this.__preparedStmtOfSetCalculatedLocalCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The command value is placeholder 1 and the name placeholder 2. A NULL name matches no
        // row, because `= NULL` is never true in SQL.
        final String _query = "UPDATE fixtures SET local_command = ? WHERE lc_def_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCalculatedVisitorCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirrors the local statement, but it matches on vc_def_name and writes visitor_command.
        final String _query = "UPDATE fixtures SET visitor_command = ? WHERE vc_def_name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNewScoresForMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is the last placeholder, so callers bind the four score values first and the id
        // at index 5.
        final String _query = "UPDATE fixtures SET local_score=?, visitor_score=?, lc_p=?, vc_p=? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Fixture fixture) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFixture.insert(fixture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Fixture> fixtures) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element also undoes the
      // elements already inserted by this call.
      __insertionAdapterOfFixture.insert(fixtures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Fixture fixture) {
    __db.beginTransaction();
    try {
      // handle binds only the id and runs the DELETE statement.
      __deletionAdapterOfFixture.handle(fixture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Fixture> fixture) {
    __db.beginTransaction();
    try {
      // Every element is deleted under the same transaction, so the list is removed as a unit or
      // not at all.
      __deletionAdapterOfFixture.handleMultiple(fixture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Fixture fixture) {
    __db.beginTransaction();
    try {
      // The UPDATE is keyed on fixture.id; if no row has that id, nothing changes and no error is
      // raised.
      __updateAdapterOfFixture.handle(fixture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Fixture> fixture) {
    __db.beginTransaction();
    try {
      // All updates in the list commit together, and an aborting conflict on any of them rolls
      // back the rest.
      __updateAdapterOfFixture.handleMultiple(fixture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(final List<Fixture> toAdd, final List<Fixture> toChange,
      final List<Fixture> toRemove) {
    __db.beginTransaction();
    try {
      // The superclass logic runs inside this transaction, so any write methods of this class that
      // it calls open nested transactions that join this one, and a single commit decides for all
      // of them.
      super.checkLists(toAdd, toChange, toRemove);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setCalculatedCommands(final String def_name, final int new_command) {
    __db.beginTransaction();
    try {
      // Same wrapping as checkLists, so the superclass work behind this call commits or rolls back
      // as one unit.
      super.setCalculatedCommands(def_name, new_command);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetPredictedCommands() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, in the finally block, so it is returned even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetPredictedCommands.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetPredictedCommands.release(_stmt);
    }
  }

  @Override
  public void resetScores() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetScores.acquire();
    __db.beginTransaction();
    try {
      // Resets every row in one statement, so the transaction covers only this single update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetScores.release(_stmt);
    }
  }

  @Override
  public void setCalculatedLocalCommands(final String def_name, final int local_command) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCalculatedLocalCommands.acquire();
    __db.beginTransaction();
    try {
      // The argument order must match the SQL text: the command value first, then the name being
      // matched.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, local_command);
      _argIndex = 2;
      // A null def_name is bound as NULL, which matches no row.
      if (def_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, def_name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCalculatedLocalCommands.release(_stmt);
    }
  }

  @Override
  public void setCalculatedVisitorCommands(final String def_name, final int visitor_command) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCalculatedVisitorCommands.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The value is stored in visitor_command for every matched row.
      _stmt.bindLong(_argIndex, visitor_command);
      _argIndex = 2;
      if (def_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, def_name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCalculatedVisitorCommands.release(_stmt);
    }
  }

  @Override
  public void setNewScoresForMatch(final int id, final int local_score, final int visitor_score,
      final int lc_p, final int vc_p) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewScoresForMatch.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholders 1 to 4 receive local_score, visitor_score, lc_p and vc_p, in that order.
      _stmt.bindLong(_argIndex, local_score);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, visitor_score);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, lc_p);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, vc_p);
      _argIndex = 5;
      // Only the row whose id equals this value is changed; an unknown id updates nothing.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNewScoresForMatch.release(_stmt);
    }
  }

  @Override
  public List<Fixture> getFixtures() {
    // Reads the whole table on the calling thread without a transaction and returns an empty list
    // when the table is empty.
    final String _sql = "SELECT * FROM fixtures";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if a column
      // is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
      final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
      final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
      final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
      final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
      final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
      final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
      final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
      final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      // getCount sizes the list to the number of rows before any of them is read.
      final List<Fixture> _result = new ArrayList<Fixture>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fixture _item;
        _item = new Fixture();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.round = _cursor.getInt(_cursorIndexOfRound);
        // getString returns null for NULL columns, so the nullable name and stadium fields can
        // come back null.
        _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
        _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
        _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
        _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
        _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
        _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
        _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
        _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
        _item.stadium = _cursor.getString(_cursorIndexOfStadium);
        final Long _tmp;
        // The NULL check comes before getLong, so a missing date reaches DateTypeConverter.toDate
        // as null rather than as a number.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.start_date = DateTypeConverter.toDate(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<MatchRowUI> getFixture(final int id) {
    // The id is bound once, when getFixture is called; every later recomputation of the LiveData
    // reruns the same bound query.
    final String _sql = "SELECT * FROM fixtures WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // ComputableLiveData runs compute when the LiveData becomes active and again each time
    // invalidate is called, and getLiveData hands the result out as LiveData.
    return new ComputableLiveData<MatchRowUI>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MatchRowUI compute() {
        // The observer is created on the first compute only and watches both `commands` and
        // `fixtures`, so a change to either table calls invalidate and recomputes the row. It is
        // registered weakly, and this field keeps it reachable for as long as the
        // ComputableLiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("commands", "fixtures") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The fixture read and the command lookups share one transaction, so both see the same
        // database state.
        __db.beginTransaction();
        try {
          Cursor _cursor = __db.query(_statement);
          try {
            // Each map goes from a command id taken from the fixture row to the list that will
            // receive the matching Command rows.
            final ArrayMap<Long, ArrayList<Command>> _collectionlc_command = new ArrayMap<Long, ArrayList<Command>>();
            final ArrayMap<Long, ArrayList<Command>> _collectionvc_command = new ArrayMap<Long, ArrayList<Command>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
            final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
            final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
            final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
            final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
            final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
            final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
            final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
            final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            final MatchRowUI _result;
            // Only the first row is read; when no row has the id, the LiveData value becomes null.
            if(_cursor.moveToFirst()) {
              final Fixture _tmpMatch;
              // A Fixture is built unless all twelve columns are NULL; in that case the match
              // field is set to null.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRound) && _cursor.isNull(_cursorIndexOfLcDefName) && _cursor.isNull(_cursorIndexOfVcDefName) && _cursor.isNull(_cursorIndexOfLocalCommand) && _cursor.isNull(_cursorIndexOfVisitorCommand) && _cursor.isNull(_cursorIndexOfLocalScore) && _cursor.isNull(_cursorIndexOfVisitorScore) && _cursor.isNull(_cursorIndexOfLcP) && _cursor.isNull(_cursorIndexOfVcP) && _cursor.isNull(_cursorIndexOfStadium) && _cursor.isNull(_cursorIndexOfStartDate))) {
                _tmpMatch = new Fixture();
                _tmpMatch.id = _cursor.getInt(_cursorIndexOfId);
                _tmpMatch.round = _cursor.getInt(_cursorIndexOfRound);
                _tmpMatch.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
                _tmpMatch.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
                _tmpMatch.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
                _tmpMatch.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
                _tmpMatch.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
                _tmpMatch.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
                _tmpMatch.lc_p = _cursor.getInt(_cursorIndexOfLcP);
                _tmpMatch.vc_p = _cursor.getInt(_cursorIndexOfVcP);
                _tmpMatch.stadium = _cursor.getString(_cursorIndexOfStadium);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _tmpMatch.start_date = DateTypeConverter.toDate(_tmp);
              }  else  {
                _tmpMatch = null;
              }
              // A MatchRowUI is created whenever a row exists, even if its match ends up null.
              _result = new MatchRowUI();
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfLocalCommand)) {
                _tmpKey = null;
              } else {
                // local_command is read as a long so that it can serve as the key into the command
                // map.
                _tmpKey = _cursor.getLong(_cursorIndexOfLocalCommand);
              }
              if (_tmpKey != null) {
                // Rows that share a key share one list instance, so it is filled once and seen by
                // all of them. For example, two rows with local_command 7 both point to the same
                // list.
                ArrayList<Command> _tmpLc_commandCollection = _collectionlc_command.get(_tmpKey);
                if (_tmpLc_commandCollection == null) {
                  _tmpLc_commandCollection = new ArrayList<Command>();
                  _collectionlc_command.put(_tmpKey, _tmpLc_commandCollection);
                }
                // The list is still empty here; it is only filled by the relationship fetch after
                // the cursor has been read.
                _result.lc_command = _tmpLc_commandCollection;
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVisitorCommand)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfVisitorCommand);
              }
              if (_tmpKey_1 != null) {
                ArrayList<Command> _tmpVc_commandCollection = _collectionvc_command.get(_tmpKey_1);
                if (_tmpVc_commandCollection == null) {
                  _tmpVc_commandCollection = new ArrayList<Command>();
                  _collectionvc_command.put(_tmpKey_1, _tmpVc_commandCollection);
                }
                _result.vc_command = _tmpVc_commandCollection;
              }
              _result.match = _tmpMatch;
            }  else  {
              _result = null;
            }
            // The fetch runs after all keys have been collected, so each map needs one query, or
            // one per chunk, instead of one query per row.
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionlc_command);
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionvc_command);
            // The transaction is marked successful before returning; endTransaction in the outer
            // finally then commits it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound query is released only when this object is garbage-collected, so it stays held
      // for the whole life of the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MatchRowUI>> getMatches(final int roundId) {
    // Returns the fixtures of one round ordered by start_date, with the round bound once at call
    // time.
    final String _sql = "SELECT * FROM fixtures WHERE round = ? ORDER BY start_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roundId);
    return new ComputableLiveData<List<MatchRowUI>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MatchRowUI> compute() {
        if (_observer == null) {
          // Watches both tables, so changing a command or a fixture recomputes the whole list for
          // this round.
          _observer = new InvalidationTracker.Observer("commands", "fixtures") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        __db.beginTransaction();
        try {
          Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<Command>> _collectionlc_command = new ArrayMap<Long, ArrayList<Command>>();
            final ArrayMap<Long, ArrayList<Command>> _collectionvc_command = new ArrayMap<Long, ArrayList<Command>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
            final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
            final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
            final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
            final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
            final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
            final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
            final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
            final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            // Each cursor row adds exactly one MatchRowUI, so the list keeps the start_date order
            // of the query.
            final List<MatchRowUI> _result = new ArrayList<MatchRowUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Fixture _tmpMatch;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRound) && _cursor.isNull(_cursorIndexOfLcDefName) && _cursor.isNull(_cursorIndexOfVcDefName) && _cursor.isNull(_cursorIndexOfLocalCommand) && _cursor.isNull(_cursorIndexOfVisitorCommand) && _cursor.isNull(_cursorIndexOfLocalScore) && _cursor.isNull(_cursorIndexOfVisitorScore) && _cursor.isNull(_cursorIndexOfLcP) && _cursor.isNull(_cursorIndexOfVcP) && _cursor.isNull(_cursorIndexOfStadium) && _cursor.isNull(_cursorIndexOfStartDate))) {
                _tmpMatch = new Fixture();
                _tmpMatch.id = _cursor.getInt(_cursorIndexOfId);
                _tmpMatch.round = _cursor.getInt(_cursorIndexOfRound);
                _tmpMatch.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
                _tmpMatch.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
                _tmpMatch.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
                _tmpMatch.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
                _tmpMatch.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
                _tmpMatch.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
                _tmpMatch.lc_p = _cursor.getInt(_cursorIndexOfLcP);
                _tmpMatch.vc_p = _cursor.getInt(_cursorIndexOfVcP);
                _tmpMatch.stadium = _cursor.getString(_cursorIndexOfStadium);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _tmpMatch.start_date = DateTypeConverter.toDate(_tmp);
              }  else  {
                _tmpMatch = null;
              }
              final MatchRowUI _item;
              _item = new MatchRowUI();
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfLocalCommand)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfLocalCommand);
              }
              if (_tmpKey != null) {
                // The map is shared across all rows of this query, so many matches using the same
                // command id end up holding the same list.
                ArrayList<Command> _tmpLc_commandCollection = _collectionlc_command.get(_tmpKey);
                if (_tmpLc_commandCollection == null) {
                  _tmpLc_commandCollection = new ArrayList<Command>();
                  _collectionlc_command.put(_tmpKey, _tmpLc_commandCollection);
                }
                _item.lc_command = _tmpLc_commandCollection;
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVisitorCommand)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfVisitorCommand);
              }
              if (_tmpKey_1 != null) {
                ArrayList<Command> _tmpVc_commandCollection = _collectionvc_command.get(_tmpKey_1);
                if (_tmpVc_commandCollection == null) {
                  _tmpVc_commandCollection = new ArrayList<Command>();
                  _collectionvc_command.put(_tmpKey_1, _tmpVc_commandCollection);
                }
                _item.vc_command = _tmpVc_commandCollection;
              }
              _item.match = _tmpMatch;
              _result.add(_item);
            }
            // The local and visitor maps are filled by separate queries; a command id used on both
            // sides is fetched twice, into two separate lists.
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionlc_command);
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionvc_command);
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Fixture> getFixturesToCalculate(final int round) {
    // Selects rows with a round strictly below the argument. For example, round 3 returns rows of
    // rounds 1 and 2 and any lower values, with no ORDER BY, so their order is not fixed.
    final String _sql = "SELECT * FROM fixtures WHERE round < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    // The read runs inside a transaction, and the result is returned only after the transaction
    // has been marked successful.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
        final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
        final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
        final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
        final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
        final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
        final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
        final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
        final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
        final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
        final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
        final List<Fixture> _result = new ArrayList<Fixture>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Fixture _item;
          _item = new Fixture();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _item.round = _cursor.getInt(_cursorIndexOfRound);
          _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
          _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
          _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
          _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
          _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
          _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
          _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
          _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
          _item.stadium = _cursor.getString(_cursorIndexOfStadium);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.start_date = DateTypeConverter.toDate(_tmp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query is released in the inner finally, before endTransaction runs in the outer one.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Fixture> getFixturesToPredict(final int round) {
    // Selects the given round and every later one, in ascending round order. For example, round 3
    // returns rounds 3, 4 and so on; rows within the same round come back in no fixed order.
    final String _sql = "SELECT * FROM fixtures WHERE round >= ? ORDER BY round";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
        final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
        final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
        final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
        final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
        final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
        final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
        final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
        final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
        final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
        final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
        final List<Fixture> _result = new ArrayList<Fixture>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Fixture _item;
          _item = new Fixture();
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _item.round = _cursor.getInt(_cursorIndexOfRound);
          _item.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
          _item.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
          _item.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
          _item.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
          _item.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
          _item.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
          _item.lc_p = _cursor.getInt(_cursorIndexOfLcP);
          _item.vc_p = _cursor.getInt(_cursorIndexOfVcP);
          _item.stadium = _cursor.getString(_cursorIndexOfStadium);
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _item.start_date = DateTypeConverter.toDate(_tmp);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MatchRowUI>> getAllMatches() {
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound.
    final String _sql = "SELECT * FROM fixtures ORDER BY start_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MatchRowUI>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MatchRowUI> compute() {
        if (_observer == null) {
          // The same two-table observer as in the other LiveData reads; any change to either table
          // reloads every match.
          _observer = new InvalidationTracker.Observer("commands", "fixtures") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        __db.beginTransaction();
        try {
          Cursor _cursor = __db.query(_statement);
          try {
            final ArrayMap<Long, ArrayList<Command>> _collectionlc_command = new ArrayMap<Long, ArrayList<Command>>();
            final ArrayMap<Long, ArrayList<Command>> _collectionvc_command = new ArrayMap<Long, ArrayList<Command>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
            final int _cursorIndexOfLcDefName = _cursor.getColumnIndexOrThrow("lc_def_name");
            final int _cursorIndexOfVcDefName = _cursor.getColumnIndexOrThrow("vc_def_name");
            final int _cursorIndexOfLocalCommand = _cursor.getColumnIndexOrThrow("local_command");
            final int _cursorIndexOfVisitorCommand = _cursor.getColumnIndexOrThrow("visitor_command");
            final int _cursorIndexOfLocalScore = _cursor.getColumnIndexOrThrow("local_score");
            final int _cursorIndexOfVisitorScore = _cursor.getColumnIndexOrThrow("visitor_score");
            final int _cursorIndexOfLcP = _cursor.getColumnIndexOrThrow("lc_p");
            final int _cursorIndexOfVcP = _cursor.getColumnIndexOrThrow("vc_p");
            final int _cursorIndexOfStadium = _cursor.getColumnIndexOrThrow("stadium");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            final List<MatchRowUI> _result = new ArrayList<MatchRowUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Fixture _tmpMatch;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRound) && _cursor.isNull(_cursorIndexOfLcDefName) && _cursor.isNull(_cursorIndexOfVcDefName) && _cursor.isNull(_cursorIndexOfLocalCommand) && _cursor.isNull(_cursorIndexOfVisitorCommand) && _cursor.isNull(_cursorIndexOfLocalScore) && _cursor.isNull(_cursorIndexOfVisitorScore) && _cursor.isNull(_cursorIndexOfLcP) && _cursor.isNull(_cursorIndexOfVcP) && _cursor.isNull(_cursorIndexOfStadium) && _cursor.isNull(_cursorIndexOfStartDate))) {
                _tmpMatch = new Fixture();
                _tmpMatch.id = _cursor.getInt(_cursorIndexOfId);
                _tmpMatch.round = _cursor.getInt(_cursorIndexOfRound);
                _tmpMatch.lc_def_name = _cursor.getString(_cursorIndexOfLcDefName);
                _tmpMatch.vc_def_name = _cursor.getString(_cursorIndexOfVcDefName);
                _tmpMatch.local_command = _cursor.getInt(_cursorIndexOfLocalCommand);
                _tmpMatch.visitor_command = _cursor.getInt(_cursorIndexOfVisitorCommand);
                _tmpMatch.local_score = _cursor.getInt(_cursorIndexOfLocalScore);
                _tmpMatch.visitor_score = _cursor.getInt(_cursorIndexOfVisitorScore);
                _tmpMatch.lc_p = _cursor.getInt(_cursorIndexOfLcP);
                _tmpMatch.vc_p = _cursor.getInt(_cursorIndexOfVcP);
                _tmpMatch.stadium = _cursor.getString(_cursorIndexOfStadium);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _tmpMatch.start_date = DateTypeConverter.toDate(_tmp);
              }  else  {
                _tmpMatch = null;
              }
              final MatchRowUI _item;
              _item = new MatchRowUI();
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfLocalCommand)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfLocalCommand);
              }
              if (_tmpKey != null) {
                ArrayList<Command> _tmpLc_commandCollection = _collectionlc_command.get(_tmpKey);
                if (_tmpLc_commandCollection == null) {
                  _tmpLc_commandCollection = new ArrayList<Command>();
                  _collectionlc_command.put(_tmpKey, _tmpLc_commandCollection);
                }
                _item.lc_command = _tmpLc_commandCollection;
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfVisitorCommand)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfVisitorCommand);
              }
              if (_tmpKey_1 != null) {
                ArrayList<Command> _tmpVc_commandCollection = _collectionvc_command.get(_tmpKey_1);
                if (_tmpVc_commandCollection == null) {
                  _tmpVc_commandCollection = new ArrayList<Command>();
                  _collectionvc_command.put(_tmpKey_1, _tmpVc_commandCollection);
                }
                _item.vc_command = _tmpVc_commandCollection;
              }
              _item.match = _tmpMatch;
              _result.add(_item);
            }
            // Both command maps are filled inside the still-open transaction, before it is marked
            // successful.
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionlc_command);
            __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_collectionvc_command);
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills every list in the map with the Command rows whose id equals that list's key. Each
   * caller's MatchRowUI objects already hold these lists, so they see the results without being
   * touched again.
   */
  private void __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(
      final ArrayMap<Long, ArrayList<Command>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // An empty map means no row had a command key, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits a map that is larger than the bind-parameter limit into chunks and recurses on each
    // one. For instance, if the limit were 999, then 2100 keys would be fetched as 999, 999 and
    // 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<Command>> _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_tmpInnerMap);
          // After a full chunk has been fetched, a fresh map starts the next one and the counter
          // returns to zero.
          _tmpInnerMap = new ArrayMap<Long, ArrayList<Command>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial chunk; when the key count is an exact multiple of the limit,
      // nothing is left and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipcommandsAscomZallarioFapiWcpredictorVoModelCommand(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with one placeholder per key, so the number of bound arguments equals the
    // key count.
    _stringBuilder.append("SELECT `id`,`group_id`,`iso_code` FROM `commands` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; their order does not matter for an IN
    // test.
    for (Long _item : __mapKeySet) {
      // The callers in this class only add keys that are not null, so the NULL branch is not
      // reached from them.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query opens no transaction of its own; every caller in this class already holds one.
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("id");
      // If the result has no id column, the method returns and leaves every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows are routed back to the list by their id, so each list receives one Command per
          // matching `commands` row.
          final ArrayList<Command> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Command _item_1;
            _item_1 = new Command();
            // Each Command is built from the three selected columns, id, group_id and iso_code,
            // read by index.
            _item_1.id = _cursor.getInt(_cursorIndexOfId);
            _item_1.group_id = _cursor.getInt(_cursorIndexOfGroupId);
            _item_1.iso_code = _cursor.getString(_cursorIndexOfIsoCode);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
