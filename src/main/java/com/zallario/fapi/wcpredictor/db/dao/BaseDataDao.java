/*
 * Extends BaseDao with reads of all rows and of one season's rows.
 */
package com.zallario.fapi.wcpredictor.db.dao;

import java.util.List;

public abstract class BaseDataDao<T> extends BaseDao<T> {
    public abstract List<T> getData();

    public abstract List<T> getDataWithSeason(int season);
}
