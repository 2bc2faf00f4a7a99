/*
 * Room entity for the commands table, each row tied to a groups row and removed when that group is
 * deleted. equals uses id alone, while isEqualTo also compares group_id and iso_code. getName
 * turns iso_code into a display name. It first searches the JDK's country list in the default
 * locale, then applies string resources for five special codes.
 */
package com.zallario.fapi.wcpredictor.vo.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.util.Objects;

import java.util.Locale;

/**
 * group_id is indexed because it is a foreign-key column, and deleting a group cascades to its
 * commands.
 */
@Entity(tableName = "commands", indices = @Index(value = "group_id"), foreignKeys = @ForeignKey(entity = Group.class, parentColumns = "id", childColumns = "group_id", onDelete = ForeignKey.CASCADE))
public class Command extends BaseModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "iso_code")
    public String iso_code;


    @ColumnInfo(name = "group_id")
    public int group_id;


    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Command)) return false;
        Command that = (Command) obj;

        // Only id counts here, so two copies with different iso_code or group_id are equal; use
        // isEqualTo to detect changed content.
        return id == that.id;
    }

    @Override
    public boolean isEqualTo(BaseModel obj) {
        if (obj == this) return true;
        if (!(obj instanceof Command)) return false;
        Command that = (Command) obj;

        return id == that.id && group_id == that.group_id && Objects.equals(iso_code, that.iso_code);
    }

    @Override
    public String toString() {
        return "id=" + id;
    }

    /**
     * Returns an empty string when iso_code matches no ISO country and none of the special codes.
     */
    public String getName(Context context) {
        String name = "";
        // Taken once so every candidate name is rendered in the user's current language; for
        // example, code DE gives Germany under an English default.
        Locale locale = Locale.getDefault();
        String[] countries = Locale.getISOCountries();
        for (String country : countries) {
            // The country part of a Locale is kept in uppercase, so the match is case-sensitive
            // and iso_code must be uppercase to be found.
            Locale local = new Locale("", country);
            if (local.getCountry().equals(iso_code)) {
                name = local.getDisplayCountry(locale);
                break;
            }
        }
        // These checks run after the loop whether or not it matched, so a resource string replaces
        // any JDK name for these codes. A null iso_code throws NullPointerException here.
        if (iso_code.equals("XW")) {
            name = context.getResources().getString(R.string.COUNTRY_XW);
        }
        if (iso_code.equals("XE")) {
            name = context.getResources().getString(R.string.COUNTRY_XE);
        }
        if (iso_code.equals("XS")) {
            name = context.getResources().getString(R.string.COUNTRY_XS);
        }
        if (iso_code.equals("XI")) {

            name = context.getResources().getString(R.string.COUNTRY_XI);
        }
        if (iso_code.equals("XK")) {
            name = context.getResources().getString(R.string.COUNTRY_XK);
        }
        return name;
    }
}
