/*
 * Supplies the order Calculator sorts TableRow lists with, using the fixture list given at
 * construction for head-to-head results. compare first moves null rows to the end, then separates
 * tables, then applies the tie-breakers one after another, each only while every earlier one is
 * equal.
 */
package com.zallario.fapi.wcpredictor.viewmodels.calculation;

import com.zallario.fapi.wcpredictor.vo.model.Fixture;
import com.zallario.fapi.wcpredictor.vo.model.TableRow;

import java.util.Comparator;
import java.util.List;

/**
 * Orders rows by table, then best first by points, goal difference, goals scored, head-to-head and
 * finally metric.
 */
public class CommandsComparator implements Comparator<TableRow> {

    /**
     * Scanned for every comparison that reaches the head-to-head step, so its size adds to the
     * cost of each such compare.
     */
    private List<Fixture> fixtures;

    CommandsComparator(List<Fixture> fixtures) {
        this.fixtures = fixtures;
    }

    @Override
    public int compare(TableRow tr1, TableRow tr2) {

        int nullSafeComparator = nullSafeComparator(tr1, tr2);
        // 2 is the marker meaning neither argument is null; any other value is already the final
        // answer.
        if (nullSafeComparator != 2) {
            return nullSafeComparator;
        }

        // Rows of different tables never tie, so the rules below only ever weigh rows of one
        // table against each other and the order stays consistent.
        if (tr1.table_id != tr2.table_id) {
            return tr1.table_id < tr2.table_id ? -1 : 1;
        }

        int result = 0;

        // More points sort first, so for example 7 points come before 4.
        if (tr1.points > tr2.points) result = -1;
        else if (tr1.points < tr2.points) result = 1;

        if (result == 0) {
            int tr1_r = tr1.getGoalDifference();
            int tr2_r = tr2.getGoalDifference();

            if (tr1_r > tr2_r) result = -1;
            else if (tr1_r < tr2_r) result = 1;
        }

        if (result == 0) {
            int tr1_r = tr1.goals_for;
            int tr2_r = tr2.goals_for;

            if (tr1_r > tr2_r) result = -1;
            else if (tr1_r < tr2_r) result = 1;
        }

        // Reads only the first fixture found between the two commands, in either direction. A draw
        // ends the search with the tie unresolved. Scores are compared as stored, including
        // negative ones.
        if (result == 0 && tr1.table_id == tr2.table_id) {

            for (Fixture fixture : fixtures) {

                if (fixture.local_command == tr1.id && fixture.visitor_command == tr2.id) {
                    if (fixture.local_score > fixture.visitor_score) {
                        result = -1;
                        break;
                    } else if (fixture.local_score < fixture.visitor_score) {
                        result = 1;
                        break;
                    } else {
                        //ничья - не интересно
                        break;
                    }
                } else if (fixture.local_command == tr2.id && fixture.visitor_command == tr1.id) {
                    if (fixture.local_score > fixture.visitor_score) {
                        result = 1;
                        break;
                    } else if (fixture.local_score < fixture.visitor_score) {
                        result = -1;
                        break;
                    } else {
                        //ничья - не интересно
                        break;
                    }
                }

            }

        }

        // The last rule puts the lower metric first, so for example metric 3 sorts before metric
        // 5.
        if (result == 0) {

            if (tr1.metric > tr2.metric) result = 1;
            else result = -1;

        }

        return result;
    }

    /**
     * Nulls sort after non-null rows, and two nulls are equal.
     */
    private int nullSafeComparator(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        }
        return 2;
    }

}
