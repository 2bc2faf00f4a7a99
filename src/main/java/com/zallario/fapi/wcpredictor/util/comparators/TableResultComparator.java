package com.zallario.fapi.wcpredictor.util.comparators;

import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;

import java.util.Comparator;

/**
 * Orders table rows by ascending row position. Null rows, and rows whose row field is null, sort
 * after non-null ones.
 */
public class TableResultComparator implements Comparator<TableRowUI> {
    @Override
    public int compare(TableRowUI one, TableRowUI two) {
        // Null-safe short-circuit logic for dealing with nulls.
        int result = nullSafeComparator(one, two);
        if(result != 2) { return result; }

        // Reached only when both rows are non-null, so reading one.row and two.row cannot throw
        // here.
        result = nullSafeComparator(one.row, two.row);
        if(result != 2) { return result; }

        // Three-way result of -1, 0 or 1; for example, positions 3 and 5 give -1.
        return (one.row.position < two.row.position ? -1 : (one.row.position > two.row.position ? 1 : 0));
    }

    /**
     * Provides simple null handling for comparators; allows non-null values to be preferred.
     * If both values are non-null, 2 is returned as a short-circuit code for processing
     * the non-null values.
     */
    private int nullSafeComparator(Object one, Object two) {
        if(one == null && two == null) { return 0; }
        if(one == null) { return 1; }
        if(two == null) { return -1; }
        return 2;
    }
}
