/*
 * Room entity for per-language ad names in "ad_names", keyed by the pair of ad id and iso_code, so
 * each ad has at most one name per language code. Deleting an ad cascades to its names. equals
 * compares the language code and the ad id, while isEqualTo also compares the name text.
 */
package com.zallario.fapi.wcpredictor.vo.model.names;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;

import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;

@Entity (tableName = AdName.TABLE_NAME,
        primaryKeys = { "adId", "iso_code"},
        indices = {@Index(value = "adId"), @Index(value = "iso_code")},
        foreignKeys = @ForeignKey(onDelete = ForeignKey.CASCADE,
                entity = Ad.class,
                parentColumns = "id",
                childColumns = "adId"))
public class AdName extends BaseNames {
    public static final String TABLE_NAME="ad_names";

    @ColumnInfo(name = "adId")
    public int adId;

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof AdName))
            return false;

        AdName adName = (AdName) obj;

        // The iso_code check is done by BaseNames.equals, which passes the type test because
        // adName is also a BaseNames.
        return super.equals(adName) && adId == adName.adId;
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this)
            return true;
        if (!(model instanceof AdName))
            return false;

        AdName adName = (AdName) model;

        return Objects.equals(iso_code, adName.iso_code)
                && Objects.equals(name, adName.name)
                && adId == adName.adId;
    }

    @Override
    public String toString() {
        return iso_code+"="+name;
    }
}
