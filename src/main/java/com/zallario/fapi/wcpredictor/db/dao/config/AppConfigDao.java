/*
 * Declares the queries over the config table, whose rows pair a key_name with a string value. The
 * three typed lookups run the same single-row query by key and differ only in the class the row is
 * read into. Each lookup returns LiveData.
 */
package com.zallario.fapi.wcpredictor.db.dao.config;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import com.zallario.fapi.wcpredictor.db.dao.BaseSeasonlessDataDao;
import com.zallario.fapi.wcpredictor.vo.model.config.AppBooleanConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppIntConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.AppStringConfig;
import com.zallario.fapi.wcpredictor.vo.model.config.BaseConfig;

import java.util.List;

@Dao
public abstract class AppConfigDao extends BaseSeasonlessDataDao<BaseConfig> {

    @Query("SELECT * FROM config")
    public abstract LiveData<List<BaseConfig>> getLiveAppConfig();

    @Query("SELECT * FROM config")
    public abstract List<BaseConfig> getData();

    /**
     * The LiveData holds null when no row has this key.
     */
    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppStringConfig> getStringConfig(String key);

    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppIntConfig> getIntConfig(String key);

    @Query("SELECT * FROM config WHERE `key_name` = :key LIMIT 1")
    public abstract LiveData<AppBooleanConfig> getBoolConfig(String key);

}
