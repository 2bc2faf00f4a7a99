/*
 * Room data access object for the ad_names table. getData reads every row with no filter or
 * ordering, and the other operations are inherited from BaseSeasonlessDataDao.
 */
package com.zallario.fapi.wcpredictor.db.dao.names;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.zallario.fapi.wcpredictor.db.dao.BaseSeasonlessDataDao;
import com.zallario.fapi.wcpredictor.vo.model.names.AdName;

import java.util.List;

@Dao
public abstract class AdsNamesDao extends BaseSeasonlessDataDao<AdName> {

    @Override
    @Query("SELECT * FROM ad_names")
    public abstract List<AdName> getData();
}
