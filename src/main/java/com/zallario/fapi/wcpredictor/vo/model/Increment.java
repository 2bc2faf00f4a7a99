/*
 * Room entity for the increments table: a named integer keyed by the str_key column, with a
 * saved_value column beside the current value. equals matches on name only, while isEqualTo checks
 * name and value.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.util.Objects;

@Entity(tableName = "increments")
public class Increment extends BaseModel {

    /**
     * As the primary key it must be non-null and unique across rows.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "str_key")
    public String name;

    @ColumnInfo(name = "value")
    public int value;

    /**
     * Neither ignored field reaches the table, and transient keeps both out of Java serialization
     * as well.
     */
    @Ignore
    transient public int season_id;

    @Ignore
    transient public int week;

    /**
     * transient affects serialization only, so Room still stores this column. isEqualTo ignores
     * it, so a change to saved_value alone is not seen as a content change.
     */
    @ColumnInfo(name = "saved_value")
    transient public int saved_value;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Increment)) return false;
        Increment that = (Increment) obj;

        return Objects.equals(name, that.name);
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Increment)) return false;
        Increment that = (Increment) obj;

        return value == that.value && Objects.equals(name, that.name);
    }

    @Override
    public String toString() {
        return name + "=" + value + "; saved_value=" + saved_value;
    }
}
