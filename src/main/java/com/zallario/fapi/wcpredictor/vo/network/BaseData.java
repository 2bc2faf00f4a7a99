/*
 * Generic network payload pairing a cache counter with a list of items.
 */
package com.zallario.fapi.wcpredictor.vo.network;

import java.util.List;

public class BaseData<T> {
    public int cache_inc;
    public List<T> data;

    @Override
    public String toString() {
        return "CacheInc:" + cache_inc + ". Data:" + data;
    }
}
