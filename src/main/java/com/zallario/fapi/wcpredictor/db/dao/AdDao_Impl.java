/*
 * Room data access for the `ads` table. The constructor builds three statement adapters once, and
 * they back the insert, delete and update methods; each of those methods runs its adapter inside
 * its own transaction on the shared database. getData reads every ad row into plain Ad objects.
 * getLiveAds builds a filtered query that returns one row per priority and wraps it in observable
 * data that runs again whenever `ads` or `ad_names` change. Each run maps rows to AdUI objects,
 * then fills their name lists with a second query over `ad_names`, batched by the bind-parameter
 * limit.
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

import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;
import com.zallario.fapi.wcpredictor.vo.model.names.AdName;
import com.zallario.fapi.wcpredictor.vo.model.ui.AdUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AdDao_Impl extends AdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAd;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAd;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAd;

  public AdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the INSERT column list, and null text fields go in as
    // SQL NULL. OR REPLACE removes any existing row that conflicts on a unique constraint before
    // this one is written, so re-inserting a conflicting ad overwrites it instead of failing.
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ads`(`id`,`lang`,`priority`,`adPackage`,`imgUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        stmt.bindLong(1, value.id);
        if (value.lang == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lang);
        }
        stmt.bindLong(3, value.priority);
        if (value.adPackage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adPackage);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
      }
    };
    // Deletion matches on `id` alone, so only that field of the passed Ad matters; an id with no
    // row deletes nothing.
    this.__deletionAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ads` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The id is bound both as the new value (index 1) and as the WHERE key (index 6), so the row
    // keeps its key and only the other four columns change. OR ABORT makes a constraint violation
    // fail the statement instead of skipping it.
    this.__updateAdapterOfAd = new EntityDeletionOrUpdateAdapter<Ad>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ads` SET `id` = ?,`lang` = ?,`priority` = ?,`adPackage` = ?,`imgUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ad value) {
        stmt.bindLong(1, value.id);
        if (value.lang == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lang);
        }
        stmt.bindLong(3, value.priority);
        if (value.adPackage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adPackage);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public void insert(Ad item) {
    // setTransactionSuccessful is reached only if the adapter call returns normally. If it throws,
    // the transaction stays unmarked and endTransaction in the finally block rolls it back; every
    // write method below has this shape.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAd.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Ad> item) {
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any item leaves none of
      // the list's rows written.
      __insertionAdapterOfAd.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Ad item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAd.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Ad> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAd.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Ad item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAd.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Ad> items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAd.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkLists(List<Ad> insertList, List<Ad> updateList, List<Ad> deleteList) {
    // The base implementation calls deleteAll, insertAll and updateAll, and each of them begins
    // its own transaction. Those nest inside this outer one, so the three steps commit or roll
    // back together.
    __db.beginTransaction();
    try {
      super.checkLists(insertList, updateList, deleteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ad> getData() {
    final String _sql = "SELECT * FROM ads";
    // The query takes no arguments. The cursor is closed and the statement returned to Room's pool
    // in the finally block, even if a column lookup throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfAdPackage = _cursor.getColumnIndexOrThrow("adPackage");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      // getCount sizes the list up front, so adding one Ad per row never grows it.
      final List<Ad> _result = new ArrayList<Ad>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ad _item;
        _item = new Ad();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLang);
        _item.lang = _tmp;
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAdPackage);
        _item.adPackage = _tmp_1;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfImgUrl);
        _item.imgUrl = _tmp_2;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The SQL is assembled on each call because the NOT IN list needs one placeholder per
   * conflicting package. Packages are bound first and the language last, matching placeholder
   * order. For example, with conflictPackages ["a", "b"] and lang "en", the text reads NOT IN
   * (?,?) ... lang = ?, _argCount is 3, "a" and "b" go to indexes 1 and 2, and "en" goes to 3.
   */
  @Override
  public LiveData<List<AdUI>> getLiveAds(String lang, List<String> conflictPackages) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *, MIN(lang = 'zz') FROM (SELECT * FROM ads WHERE `adPackage` NOT IN (");
    final int _inputSize = conflictPackages.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (lang = ");
    _stringBuilder.append("?");
    // Sorting on lang = 'zz' puts exact-language rows (0) before 'zz' rows (1), in random order
    // within each. The outer GROUP BY then collapses the result to one row per priority value,
    // and MIN(lang = 'zz') takes that row from the requested language when the priority has one.
    _stringBuilder.append(" OR lang = 'zz') ORDER BY `lang` = 'zz', RANDOM()) GROUP BY priority");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : conflictPackages) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The statement is acquired once per getLiveAds call and reused by every recomputation of the
    // returned LiveData. It is released only when this object is finalized.
    return new ComputableLiveData<List<AdUI>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdUI> compute() {
        // The observer is created and registered on the first compute only, so later runs add no
        // more. It is registered weakly and held in this field, which keeps it reachable for as
        // long as this object is. Any change to `ads` or `ad_names` calls invalidate, which makes
        // the LiveData compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ad_names","ads") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The main query and the follow-up `ad_names` query run in one transaction, so the names
        // come from the same snapshot as the ads they are attached to.
        __db.beginTransaction();
        try {
          final Cursor _cursor = __db.query(_statement);
          try {
            // Maps each ad id to the list that will receive its names. Rows that share an id share
            // one list instance, and those lists are filled only after the loop.
            final ArrayMap<Long, ArrayList<AdName>> _collectionadNames = new ArrayMap<Long, ArrayList<AdName>>();
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
            final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
            final int _cursorIndexOfAdPackage = _cursor.getColumnIndexOrThrow("adPackage");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
            final List<AdUI> _result = new ArrayList<AdUI>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final AdUI _item;
              final Ad _tmpAd;
              // A row whose five ad columns are all NULL yields an AdUI with a null ad rather than
              // an Ad holding default values.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAdPackage) && _cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpAd = null;
              } else {
                _tmpAd = new Ad();
                _tmpAd.id = _cursor.getInt(_cursorIndexOfId);
                _tmpAd.lang = _cursor.getString(_cursorIndexOfLang);
                _tmpAd.priority = _cursor.getInt(_cursorIndexOfPriority);
                _tmpAd.adPackage = _cursor.getString(_cursorIndexOfAdPackage);
                _tmpAd.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              _item = new AdUI();
              // When the id is NULL, no map entry is made and adNames is not assigned here.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<AdName> _tmpadNamesCollection = _collectionadNames.get(_tmpKey);
                if (_tmpadNamesCollection == null) {
                  _tmpadNamesCollection = new ArrayList<AdName>();
                  _collectionadNames.put(_tmpKey, _tmpadNamesCollection);
                }
                _item.adNames = _tmpadNamesCollection;
              }
              _item.ad = _tmpAd;
              _result.add(_item);
            }
            // Fills, in place, the lists each AdUI already references, so the result needs no
            // second pass.
            __fetchRelationshipadNamesAscomZallarioFapiWcpredictorVoModelNamesAdName(_collectionadNames);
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
   * Appends to each list in _map the `ad_names` rows whose adId equals that list's key. The keys
   * become IN-clause bind parameters, so a larger map is split into chunks of at most
   * RoomDatabase.MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call.
   */
  private void __fetchRelationshipadNamesAscomZallarioFapiWcpredictorVoModelNamesAdName(
      final ArrayMap<Long, ArrayList<AdName>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no ad ids collected, no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Worked example, writing the limit as L: 2L + 5 keys are copied into the inner map one at a
    // time. At index L the first chunk is fetched, a fresh map is started and __limit moves to 2L.
    // At index 2L the second chunk is fetched. The last 5 keys are flushed after the loop. Each
    // chunk holds the same list objects as _map, so the names land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<Long, ArrayList<AdName>> _tmpInnerMap = new ArrayMap<Long, ArrayList<AdName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int __mapKeySetSize = _map.size();
      int __mapKeyIndex = 0;
      int __limit = RoomDatabase.MAX_BIND_PARAMETER_CNT;
      while(__mapKeyIndex < __mapKeySetSize) {
        _tmpInnerMap.put(_map.keyAt(__mapKeyIndex), _map.valueAt(__mapKeyIndex));
        __mapKeyIndex++;
        if (__mapKeyIndex == __limit) {
          __fetchRelationshipadNamesAscomZallarioFapiWcpredictorVoModelNamesAdName(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<AdName>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __limit += RoomDatabase.MAX_BIND_PARAMETER_CNT;
        }
      }
      if (!_tmpInnerMap.isEmpty()) {
        __fetchRelationshipadNamesAscomZallarioFapiWcpredictorVoModelNamesAdName(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `iso_code`,`name`,`adId` FROM `ad_names` WHERE `adId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, one per placeholder from index 1. No other
    // ordering has to match, because result rows are routed by adId below.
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
      final int _itemKeyIndex = _cursor.getColumnIndex("adId");
      // adId is looked up without throwing; if the cursor lacks that column, no lists are filled.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIsoCode = _cursor.getColumnIndexOrThrow("iso_code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAdId = _cursor.getColumnIndexOrThrow("adId");
      while(_cursor.moveToNext()) {
        // Rows with a NULL adId, or an adId not in this chunk's map, are skipped. Matches are
        // appended in cursor order, with no sorting.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<AdName> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AdName _item;
            _item = new AdName();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIsoCode);
            _item.iso_code = _tmp;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfName);
            _item.name = _tmp_1;
            _item.adId = _cursor.getInt(_cursorIndexOfAdId);
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
