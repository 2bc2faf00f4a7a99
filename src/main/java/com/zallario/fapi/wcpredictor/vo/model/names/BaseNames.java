/*
 * Shared columns for localized name rows: a non-null language code and the name text. equals
 * matches on iso_code alone, and subclasses such as AdName add their owner id to that check;
 * isEqualTo also compares name.
 */
package com.zallario.fapi.wcpredictor.vo.model.names;

import android.arch.persistence.room.ColumnInfo;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;

public abstract class BaseNames  extends BaseModel {

    @NonNull
    @ColumnInfo(name = "iso_code")
    public String iso_code;

    @ColumnInfo(name = "name")
    public String name;

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof BaseNames))
            return false;

        BaseNames baseNames = (BaseNames) obj;

        return Objects.equals(this.iso_code, baseNames.iso_code);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this)
            return true;
        if (!(model instanceof BaseNames))
            return false;

        BaseNames baseNames = (BaseNames) model;

        return Objects.equals(this.iso_code, baseNames.iso_code)
                && Objects.equals(this.name, baseNames.name);
    }

    @Override
    public String toString() {
        return iso_code+"="+name;
    }
}
