/*
 * Serves match rows for a list screen and writes edited scores back, keeping group tables and
 * knockout pairings in step through Calculator. The constructor runs a one-off recalculation on
 * the disk executor when a version number stored in the default shared preferences is below the
 * class constant, then records the new number. setNewGoals stores a score and recalculates on the
 * same executor. setData builds the observed LiveData, so it has to run before data is read; it
 * maps fixture rows into a list where a day header comes before each day's matches.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.viewmodels.calculation.Calculator;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.DayNameUI;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.IsMatchRow;
import com.zallario.fapi.wcpredictor.vo.model.ui.match.MatchRowUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MatchesViewModel extends BaseViewModel<IsMatchRow> {

    /**
     * Raising this value makes every install whose stored value is lower run the recalculation
     * once more at the next construction.
     */
    private static final int metric_kostil_current_version = 1;

    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;
    private final AppExecutors appExecutors;

    @Inject
    MatchesViewModel(@NonNull Application application, AppExecutors appExecutors, FixtureDao fixtureDao, TableRowDao tableRowDao) {
        super(application);
        Timber.d("@constructor called");

        this.appExecutors = appExecutors;
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        int metric_kostil_version = sharedPreferences.getInt("metric_kostil_version", 0);
        // The preference is written only after calculate returns inside the task, so a task that
        // throws leaves the old value and the recalculation is tried again next time.
        if (metric_kostil_version < metric_kostil_current_version) {

            appExecutors.diskIO().execute(() -> {

                Calculator calculator = new Calculator(fixtureDao, tableRowDao);
                calculator.calculate();

                sharedPreferences.edit().putInt("metric_kostil_version", metric_kostil_current_version).apply();

            });

        }

    }

    /**
     * Works on the disk executor, so callers on the main thread are not blocked. The score is
     * written before the Calculator is created, so the recalculation reads the updated fixture.
     */
    public void setNewGoals(int id, int local_score, int visitor_score, int lc_p, int vc_p) {

        appExecutors.diskIO().execute(() -> {

            int localPenalty = lc_p;
            int visitorPenalty = vc_p;

            // penalties only count when the match ends in a draw
            if (local_score != visitor_score) {
                localPenalty = 0;
                visitorPenalty = 0;
            }

            fixtureDao.setNewScoresForMatch(id, local_score, visitor_score, localPenalty, visitorPenalty);

            Calculator calculator = new Calculator(fixtureDao, tableRowDao);

            calculator.calculate();

        });

    }

    @Override
    protected void setData(@NonNull Bundle args) {
        int round = args.getInt("round", 0);

        // A missing key reads as 0 through the getInt default, so 0 or any negative round loads
        // every match instead of one round.
        LiveData<List<MatchRowUI>> matches = round > 0 ? fixtureDao.getMatches(round) : fixtureDao.getAllMatches();

        data = Transformations.map(matches, input -> {
            List<IsMatchRow> data = new ArrayList<>();

            // A null emission maps to an empty list rather than null.
            if (input != null) {
                DayNameUI dayNameUI = null;

                for (MatchRowUI item : input) {

                    // A header is added whenever the day changes from the previous item. For
                    // example, matches on days X, X, Y give header, match, match, header, match.
                    // Only adjacent items are grouped, so the order the DAO returns decides the
                    // grouping.
                    if (dayNameUI == null || dayNameUI.baseDate.getDayTime() != item.match.start_date.getDayTime()) {
                        dayNameUI = new DayNameUI();
                        dayNameUI.baseDate = item.match.start_date;

                        data.add(dayNameUI);
                    }

                    data.add(item);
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
