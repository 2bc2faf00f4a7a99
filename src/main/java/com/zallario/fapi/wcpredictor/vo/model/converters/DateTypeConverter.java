/*
 * Room type converters that store a BaseDate as its epoch-millisecond Long and rebuild it on read,
 * with null passing through in both directions.
 */
package com.zallario.fapi.wcpredictor.vo.model.converters;

import android.arch.persistence.room.TypeConverter;

public class DateTypeConverter {
    @TypeConverter
    public static BaseDate toDate(Long timestamp) {
        return timestamp == null ? null : new BaseDate(timestamp);
    }

    @TypeConverter
    public static Long toLong(BaseDate date) {
        return date == null ? null : date.getTime();
    }
}
