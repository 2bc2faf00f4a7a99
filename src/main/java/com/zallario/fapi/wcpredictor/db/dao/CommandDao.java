/*
 * Room DAO for Command rows; getData returns every row of the `commands` table, unfiltered and
 * unordered.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.zallario.fapi.wcpredictor.vo.model.Command;

import java.util.List;

@Dao
public abstract class CommandDao extends BaseSeasonlessDataDao<Command> {

    @Query("SELECT * FROM commands")
    public abstract List<Command> getData();
}
