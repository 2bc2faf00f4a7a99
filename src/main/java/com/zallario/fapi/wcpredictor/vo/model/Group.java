/*
 * Room row for the groups table. equals compares only id, so list lookups match a group by its
 * key. isEqualTo also compares name, which lets the diff helpers in Functions tell a changed group
 * from a new one.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.zallario.fapi.wcpredictor.util.Objects;

/**
 * A group of the tournament, 'A' to 'H'. Deleting one cascades to its commands and tables.
 */
@Entity(tableName = "groups")
public class Group extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Group)) return false;
        Group that = (Group) obj;

        return id == that.id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Group)) return false;
        Group that = (Group) obj;

        // Example: two groups with id 1 named "A" and "B" are equal but not isEqualTo, so
        // getToUpdateList puts the new one in its result.
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
