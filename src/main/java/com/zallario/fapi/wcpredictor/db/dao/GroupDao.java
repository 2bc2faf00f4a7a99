/*
 * Room DAO for Group rows; getData returns every row of the `groups` table with no filter or
 * ordering.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.zallario.fapi.wcpredictor.vo.model.Group;

import java.util.List;

@Dao
public abstract class GroupDao extends BaseSeasonlessDataDao<Group> {

    @Override
    @Query("SELECT * FROM `groups`")
    public abstract List<Group> getData();
}
