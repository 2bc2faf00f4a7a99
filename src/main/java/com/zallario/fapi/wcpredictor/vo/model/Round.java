/*
 * Room entity for the rounds table, holding an id and whether it is the current round.
 * getRoundName maps the id to a string resource found by name at runtime. equals compares id only,
 * and isEqualTo also compares isCurrent.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.content.res.Resources;

@Entity(tableName = "rounds")
public class Round extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "isCurrent")
    public boolean isCurrent;

    public String getRoundName(Context context) {

        try {
            Resources resources = context.getResources();
            // For id 3 this looks up the string named liga3 in the app's own package. An absent
            // resource yields identifier 0, and getString(0) throws NotFoundException, which is
            // caught below.
            return resources.getString(resources.getIdentifier("liga" + id, "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {
            // An unknown round therefore gets an empty name rather than an exception.
            return "";
        }


    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Round)) return false;
        Round that = (Round) obj;

        return id == that.id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Round)) return false;
        Round that = (Round) obj;

        return id == that.id && isCurrent == that.isCurrent;
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
