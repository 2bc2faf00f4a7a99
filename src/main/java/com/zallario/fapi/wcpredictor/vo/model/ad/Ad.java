/*
 * Room entity for rows of the "ads" table, keyed by id, holding a package string, an image URL, a
 * language and an integer priority. equals treats two ads as the same row when their ids match,
 * while isEqualTo also compares every stored column, so a caller can tell a changed row apart from
 * a different one.
 */
package com.zallario.fapi.wcpredictor.vo.model.ad;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;

@Entity(tableName = Ad.TABLE_NAME)
public class Ad extends BaseModel {
    public static final String TABLE_NAME="ads";

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "adPackage")
    public String adPackage;

    @ColumnInfo(name = "imgUrl")
    public String imgUrl;

    @ColumnInfo(name = "lang")
    public String lang;

    @ColumnInfo(name = "priority")
    public int priority;

    /**
     * Compares identity only: two ads with id 5 are equal even if their priority or image differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Ad))
            return false;

        Ad ad = (Ad)obj;

        return id == ad.id;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this)
            return true;
        if (!(model instanceof Ad))
            return false;

        Ad ad = (Ad)model;

        return id == ad.id
                && Objects.equals(ad.lang, lang)
                && priority == ad.priority
                && Objects.equals(ad.adPackage, adPackage)
                && Objects.equals(ad.imgUrl, imgUrl);

    }

    @Override
    public String toString() {
        return "id="+id+", adPackage="+adPackage;
    }
}
