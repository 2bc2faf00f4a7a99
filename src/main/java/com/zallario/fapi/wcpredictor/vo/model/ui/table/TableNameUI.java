/*
 * Title entry holding a name string, reported as type NAME.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.table;

public class TableNameUI implements IsTableRow {
    public String name = "";

    @Override
    public int getType() {
        return NAME;
    }
}
