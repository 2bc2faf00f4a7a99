/*
 * Base for data DAOs without seasons: getData() stays abstract, and getDataWithSeason returns null
 * for any season.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import java.util.List;

public abstract class BaseSeasonlessDataDao<T> extends BaseDataDao<T>{
    public abstract List<T> getData();

    @Override
    public List<T> getDataWithSeason(int season){
        return null;
    }
}
