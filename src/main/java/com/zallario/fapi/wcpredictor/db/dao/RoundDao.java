package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.zallario.fapi.wcpredictor.vo.model.Round;

import java.util.List;

/**
 * Rounds of the tournament; at most one is marked current.
 */
@Dao
public abstract class RoundDao extends BaseSeasonlessDataDao<Round> {

    @Override
    @Query("SELECT * FROM rounds")
    public abstract List<Round> getData();

    @Query("SELECT * FROM rounds")
    public abstract LiveData<List<Round>> getRounds();

    @Query("UPDATE rounds SET isCurrent = 0")
    abstract void resetCurrentRound();

    @Query("UPDATE rounds SET isCurrent = 1 WHERE id = :roundId")
    abstract void setCurrentRound(int roundId);

    /**
     * Clears the flag of every round, then sets it on the given one.
     */
    @Transaction
    public void setNewCurrentRound(int roundId) {
        resetCurrentRound();
        setCurrentRound(roundId);
    }
}
