package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.zallario.fapi.wcpredictor.vo.model.Increment;

import java.util.List;

/**
 * The increments table holds one counter per server file, plus the "global" one.
 */
@Dao
public abstract class IncrementDao extends BaseDao<Increment> {

    @Query("SELECT * FROM increments")
    public abstract LiveData<List<Increment>> getLiveIncrements();

    @Query("SELECT * FROM increments")
    public abstract List<Increment> getIncrements();

    /**
     * Null when no row has that name.
     */
    @Query("SELECT * FROM increments WHERE str_key = :name LIMIT 1")
    public abstract Increment getIncrement(String name);

    /**
     * Applies the three lists and writes the "global" row in one transaction.
     */
    @Transaction
    public void checkListsWithGlobal(List<Increment> insertList, List<Increment> updateList,
                                     List<Increment> deleteList, Increment global) {
        checkLists(insertList, updateList, deleteList);
        update(global);
    }
}
