/*
 * Generic Room DAO base that gives each entity DAO extending it the same single-item and list
 * write operations, plus checkLists, which applies a set of deletions, insertions and updates in
 * one transaction.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import java.util.List;

public abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(T item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<T> item);

    @Delete
    public abstract void delete(T item);

    @Delete
    public abstract void deleteAll(List<T> items);

    @Update
    public abstract void update(T item);

    @Update
    public abstract void updateAll(List<T> items);

    /**
     * Order matters here. Deletions run first, so an item listed in both deleteList and insertList
     * ends up present. Inserts replace on conflict, and updates run last against the rows as they
     * stand after both earlier steps.
     */
    @Transaction
    public void checkLists(List<T> insertList, List<T> updateList, List<T> deleteList) {
        deleteAll(deleteList);
        insertAll(insertList);
        updateAll(updateList);
    }
}
