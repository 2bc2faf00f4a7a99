/*
 * Tags each table list entry as a name, header or data row.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.table;

public interface IsTableRow {
    int NAME = 0;
    int TH = 1;
    int ROW = 2;

    int getType();
}
