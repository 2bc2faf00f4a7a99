/*
 * Room data access for the tables table, returning rows as a plain list or as observable TableUI
 * lists.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.zallario.fapi.wcpredictor.vo.model.Table;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableUI;

import java.util.List;

@Dao
public abstract class TableDao extends BaseDao<Table> {

    @Query("SELECT * FROM tables")
    @Transaction
    public abstract List<Table> getData();

    /**
     * group_id = 0 yields 1 only for zero, so group 0 sorts last: ids 0, 2, 1 come back as 1, 2,
     * 0.
     */
    @Query("SELECT * FROM tables ORDER BY group_id = 0, group_id ASC")
    @Transaction
    public abstract LiveData<List<TableUI>> getAllTables();

}
