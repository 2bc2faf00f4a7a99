/*
 * Lets match rows and day headings share one list, told apart by the type code.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.match;

public interface IsMatchRow {
    int MATCH = 0;
    int DAY = 1;
    int getType();
}
