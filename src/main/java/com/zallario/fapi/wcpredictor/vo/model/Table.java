/*
 * Room entity for the tables table, each row belonging to a group and deleted along with it.
 * equals uses id, and isEqualTo adds group_id.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * group_id is indexed as the foreign-key column.
 */
@Entity(tableName = "tables", foreignKeys = @ForeignKey(entity = Group.class, parentColumns = "id", childColumns = "group_id", onDelete = ForeignKey.CASCADE), indices = @Index("group_id"))
public class Table extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "group_id")
    public int group_id;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Table)) return false;
        Table that = (Table) obj;

        return id == that.id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Table)) return false;
        Table that = (Table) obj;

        // Moving a table to another group changes this result but not equals.
        return id == that.id && group_id == that.group_id;
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
