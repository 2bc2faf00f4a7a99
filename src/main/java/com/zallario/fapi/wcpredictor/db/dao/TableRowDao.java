/*
 * Room DAO for TableRow entities extending BaseDao, with one query that returns every tables_rows
 * row, unordered.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.List;

@Dao
public abstract class TableRowDao extends BaseDao<TableRow>{
    @Query("SELECT * FROM tables_rows")
    public abstract List<TableRow> getAllTableRows();
}
