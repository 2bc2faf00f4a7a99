/*
 * Room entity for the "config" table, where each row maps a unique key_name to a string value that
 * the typed subclasses reinterpret. equals compares only the key, while isEqualTo also compares
 * the value, so a changed setting under the same key can be detected.
 */
package com.zallario.fapi.wcpredictor.vo.model.config;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;

@Entity(
        tableName = BaseConfig.TABLE_NAME,
        indices = {@Index(value = "key_name", name = "key_name", unique = true)}
)
public class BaseConfig extends BaseModel {
    public static final String TABLE_NAME = "config";

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "key_name")
    public String key_name;

    @ColumnInfo(name = "value")
    public String value;

    // key_name is declared non-null and is the primary key, so the constructor fills it before any
    // setKey call.
    public BaseConfig(){
        key_name = "";
    }

    public String getKey() {
        return key_name;
    }

    public void setKey(String key_name) {
        this.key_name = key_name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof BaseConfig))
            return false;

        BaseConfig baseConfig =(BaseConfig)obj;

        return Objects.equals(this.key_name, baseConfig.key_name);
    }

    @Override
    public boolean isEqualTo(BaseModel model) {
        if (model == this)
            return true;
        if (!(model instanceof BaseConfig))
            return false;

        BaseConfig baseConfig =(BaseConfig)model;

        return Objects.equals(this.value, baseConfig.value)
                && Objects.equals(this.key_name, baseConfig.key_name);
    }

    @Override
    public String toString() {
        return key_name+"="+value;
    }
}
