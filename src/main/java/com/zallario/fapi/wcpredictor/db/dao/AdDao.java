package com.zallario.fapi.wcpredictor.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;
import com.zallario.fapi.wcpredictor.vo.model.ui.AdUI;

import java.util.List;

@Dao
public abstract class AdDao extends BaseSeasonlessDataDao<Ad> {
    @Override
    @Query("SELECT * FROM ads")
    public abstract List<Ad> getData();

    /**
     * Drops ads for installed packages and keeps the current locale or 'zz'. Locale matches sort
     * before 'zz', with random order inside each. GROUP BY then leaves one row per priority, and
     * MIN(lang = 'zz') makes it a locale row wherever the priority has one.
     */
    @Query("SELECT *, MIN(lang = 'zz') FROM " +
            "(SELECT * FROM ads WHERE `adPackage` NOT IN (:installedApps) AND (lang = :currentLocale OR lang = 'zz') ORDER BY `lang` = 'zz', RANDOM()) " +
            "GROUP BY priority")
    @Transaction
    public abstract LiveData<List<AdUI>> getLiveAds(String currentLocale, List<String> installedApps);
}
