/*
 * Bundles a stored table with its group and its rows, loaded by Room through the relations below;
 * the accessors build a localized title and per-position descriptions, and equality delegates to
 * the embedded table.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.table;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Relation;
import android.content.Context;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.vo.model.BaseModel;
import com.zallario.fapi.wcpredictor.vo.model.Group;
import com.zallario.fapi.wcpredictor.vo.model.Table;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.List;

public class TableUI extends BaseModel {

    @Embedded
    public Table table;

    @Relation(parentColumn = "group_id", entityColumn = "id", entity = Group.class)
    public List<Group> group;

    @Relation(parentColumn = "id", entityColumn = "table_id", entity = TableRow.class)
    public List<TableRowUI> rows;


    public String getTableName(Context context) {
        // Uses only the first related group, so a null or empty list yields an empty title.
        return group != null && group.size() > 0 ? String.format(context.getResources().getString(R.string.Group), group.get(0).name) : "";
    }

    public String getDescriptionByPosition(Context context, int position) {
        // Only positions 1 and 2 get the promotion text; 0, negatives and 3 or more return an
        // empty string.
        if (position > 0 && position < 3) return context.getResources().getString(R.string.PROMOTION);
        return "";
    }


    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof TableUI && table.equals(((TableUI) obj).table);
    }


    @Override
    public boolean isEqualTo(BaseModel obj) {
        return obj == this || obj instanceof TableUI && table.isEqualTo(((TableUI) obj).table);
    }
}
