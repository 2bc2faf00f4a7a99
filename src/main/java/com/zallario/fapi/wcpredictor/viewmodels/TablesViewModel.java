/*
 * Turns every table from TableDao into one flat list for display. Each table contributes an
 * optional name row, then, if it has rows, a header row followed by its rows sorted by
 * TableResultComparator, each given a description when one exists for its position. setData builds
 * the mapped LiveData, and the mapping runs again on every emission from the DAO.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;
import android.arch.lifecycle.Transformations;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.db.dao.TableDao;
import com.zallario.fapi.wcpredictor.util.comparators.TableResultComparator;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableHeaderUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableNameUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableRowUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.table.TableUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TablesViewModel extends BaseViewModel<IsTableRow> {

    private final TableDao tableDao;

    @Inject
    public TablesViewModel(@NonNull Application application, TableDao tableDao) {
        super(application);
        Timber.d("@constructor called");

        this.tableDao = tableDao;
    }

    @Override
    protected void setData(@NonNull Bundle args) {

        data = Transformations.map(tableDao.getAllTables(), input -> {
            List<IsTableRow> data = new ArrayList<>();

            if (input != null) {
                for (TableUI item : input) {

                    // getTableName is called twice, once to test and once to assign. An empty name
                    // only skips the name row; the table's rows still follow.
                    if (!item.getTableName(getApplication().getApplicationContext()).isEmpty()) {
                        TableNameUI tableNameUI = new TableNameUI();
                        tableNameUI.name = item.getTableName(getApplication().getApplicationContext());
                        data.add(tableNameUI);
                    }

                    // A table without rows adds neither a header nor rows, so a header never
                    // appears on its own.
                    if (item.rows.size() > 0) {
                        TableHeaderUI tableHeaderUI = new TableHeaderUI();
                        data.add(tableHeaderUI);

                        // Sorts item.rows in place, which reorders the list held by the emitted
                        // TableUI itself.
                        Collections.sort(item.rows, new TableResultComparator());

                        for (TableRowUI rowUI : item.rows) {

                            // The description is set only when a non-empty one exists for the
                            // position; otherwise rowUI.description keeps whatever value it
                            // already had.
                            if (!item.getDescriptionByPosition(getApplication().getApplicationContext(), rowUI.row.position).isEmpty()) {
                                rowUI.description = item.getDescriptionByPosition(getApplication().getApplicationContext(), rowUI.row.position);
                            }

                            data.add(rowUI);
                        }

                    }

                }
            }

            return data;
        });


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }

}
