/*
 * Holds an epoch-millisecond timestamp together with its Date and the midnight that starts its day
 * in the default time zone. setTime, which the constructor also calls, refreshes all three fields
 * together so they stay in step.
 */
package com.zallario.fapi.wcpredictor.vo.model.converters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BaseDate {
    private long time;
    private long dayTime;
    private Date eventTime;

    public BaseDate(long time) {
        setTime(time);
    }

    public long getDayTime() {
        return dayTime;
    }

    public Date getDateTime() {
        return eventTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        this.eventTime = new Date(this.time);
        // Midnight is found by formatting the time as weekday, day, month and year and parsing
        // that text back, so 14:30 on a day becomes 00:00 of the same day; if parsing fails,
        // dayTime keeps the raw time.
        Date d = getDayDate();
        if(d != null){
            this.dayTime = d.getTime();
        }else{
            this.dayTime = time;
        }
    }

    public String getDayString(String dateFormat) {
        SimpleDateFormat parser = new SimpleDateFormat(dateFormat, Locale.getDefault());
        parser.setTimeZone(TimeZone.getDefault());
        return parser.format(this.eventTime);
    }

    public String getDayString() {
        return getDayString("EEEE d MMMM yyyy");
    }

    @Override
    public String toString() {
        return getDayString();
    }

    private Date getDayDate() {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("EEEE d MMMM yyyy");
            parser.setTimeZone(TimeZone.getDefault());
            return parser.parse(getDayString());
        }catch (Exception e){
            return null;
        }
    }
}
