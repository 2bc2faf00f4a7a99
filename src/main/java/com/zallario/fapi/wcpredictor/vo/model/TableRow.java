/*
 * Room entity for one line of a standings table: a command's position, match record, goals,
 * points, metric and color within one table. The key is the pair (id, table_id), and id is also a
 * foreign key to commands, so one command has at most one row per table. Deleting the table or the
 * command deletes its rows. equals compares the key pair, while isEqualTo compares every column.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;

import com.zallario.fapi.wcpredictor.util.Objects;

/**
 * Both key columns are also foreign keys with cascade delete, and each has its own index.
 */
@Entity(tableName = "tables_rows",
        indices = {@Index(value = "id"), @Index(value = "table_id")},
        foreignKeys = {@ForeignKey(entity = Table.class, parentColumns = "id", childColumns = "table_id", onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Command.class, parentColumns = "id", childColumns = "id", onDelete = ForeignKey.CASCADE)},
        primaryKeys = {"id", "table_id"})
public class TableRow extends BaseModel {

    // Holds the commands id of the team this row describes, not a separate row number.
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "table_id")
    public int table_id;

    @ColumnInfo(name = "position")
    public int position;

    @ColumnInfo(name = "matches_played")
    public int matches_played;

    @ColumnInfo(name = "wins")
    public int wins;

    @ColumnInfo(name = "draws")
    public int draws;

    @ColumnInfo(name = "losts")
    public int losts;

    @ColumnInfo(name = "goals_for")
    public int goals_for;

    @ColumnInfo(name = "goals_against")
    public int goals_against;

    @ColumnInfo(name = "points")
    public int points;

    @ColumnInfo(name = "metric")
    public int metric;

    @ColumnInfo(name = "color")
    public String color;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof TableRow)) return false;
        TableRow that = (TableRow) obj;

        // Matching both key columns mirrors the primary key, so the same command in two tables
        // gives two unequal rows.
        return id == that.id && table_id == that.table_id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof TableRow)) return false;
        TableRow that = (TableRow) obj;

        return id == that.id && table_id == that.table_id && position == that.position && matches_played == that.matches_played && wins == that.wins && draws == that.draws && losts == that.losts && goals_for == that.goals_for && goals_against == that.goals_against && points == that.points && metric == that.metric && Objects.equals(color, that.color);
    }

    // Not stored and computed on each call; for example, 5 scored and 7 conceded gives -2.
    public int getGoalDifference() {
        return goals_for - goals_against;
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
