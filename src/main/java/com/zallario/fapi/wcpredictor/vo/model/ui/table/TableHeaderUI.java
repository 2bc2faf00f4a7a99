/*
 * Data-free header entry whose only behavior is reporting type TH.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.table;

public class TableHeaderUI implements IsTableRow {
    @Override
    public int getType() {
        return TH;
    }

}
