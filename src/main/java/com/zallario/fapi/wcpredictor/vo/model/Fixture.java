/*
 * Room entity for the fixtures table: one match between a local and a visitor command within a
 * round. It holds scores, lc_p and vc_p, stadium, default names and a start date. Each of those
 * three references is a foreign key with cascade delete, so removing either command or the round
 * removes the fixture. equals relies on id alone, while isEqualTo compares the other stored
 * columns except lc_def_name and vc_def_name. start_time is not part of the table.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.converters.BaseDate;

/**
 * Each foreign-key column gets its own index. Both team columns point at commands, so deleting one
 * command removes fixtures where it played either side.
 */
@Entity(tableName = "fixtures", indices = {@Index(value = "local_command"), @Index(value = "visitor_command"), @Index(value = "round")}, foreignKeys = {@ForeignKey(entity = Command.class, parentColumns = "id", childColumns = "local_command", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Command.class, parentColumns = "id", childColumns = "visitor_command", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Round.class, parentColumns = "id", childColumns = "round", onDelete = ForeignKey.CASCADE)})
public class Fixture extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "local_command")
    public int local_command;

    @ColumnInfo(name = "visitor_command")
    public int visitor_command;

    @ColumnInfo(name = "local_score")
    public int local_score;

    @ColumnInfo(name = "visitor_score")
    public int visitor_score;


    @ColumnInfo(name = "lc_p")
    public int lc_p;

    @ColumnInfo(name = "vc_p")
    public int vc_p;

    @ColumnInfo(name = "round")
    public int round;

    @ColumnInfo(name = "stadium")
    public String stadium;

    @ColumnInfo(name = "lc_def_name")
    public String lc_def_name;

    @ColumnInfo(name = "vc_def_name")
    public String vc_def_name;

    // Stored through the BaseDate type. isEqualTo reads getTime from it on both fixtures, so it
    // must be non-null there.
    @ColumnInfo(name = "start_date")
    public BaseDate start_date;

    // Not persisted by Room, so it holds 0 on any fixture loaded from the database until code sets
    // it.
    @Ignore
    public long start_time;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Fixture)) return false;
        Fixture that = (Fixture) obj;

        return id == that.id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Fixture)) return false;
        Fixture that = (Fixture) obj;

        // Two fixtures differing only in lc_def_name, vc_def_name or start_time count as equal
        // here. Dates compare by their getTime values, not by reference.
        return id == that.id && local_command == that.local_command && visitor_command == that.visitor_command && local_score == that.local_score && visitor_score == that.visitor_score && lc_p == that.lc_p && vc_p == that.vc_p && round == that.round && Objects.equals(stadium, that.stadium) && start_date.getTime() == that.start_date.getTime();
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
