/*
 * List row of type DAY that shows a date heading, or an empty string when no date is set.
 */
package com.zallario.fapi.wcpredictor.vo.model.ui.match;

import com.zallario.fapi.wcpredictor.vo.model.converters.BaseDate;

public class DayNameUI implements IsMatchRow {
    public BaseDate baseDate;

    public String getDayName() {
        return baseDate != null ? baseDate.getDayString(): "";
    }

    @Override
    public int getType() {
        return DAY;
    }
}
