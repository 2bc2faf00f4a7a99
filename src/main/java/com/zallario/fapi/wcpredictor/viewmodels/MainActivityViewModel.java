/*
 * Backs the main activity: it exposes rounds and menu ads as LiveData taken straight from their
 * DAOs, and it runs writes on the disk IO executor so database work stays off the calling thread.
 * The write methods return before their work completes and report nothing back.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.content.pm.PackageManager;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.viewmodels.calculation.Calculator;
import com.zallario.fapi.wcpredictor.vo.model.Round;
import com.zallario.fapi.wcpredictor.vo.model.ui.AdUI;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivityViewModel extends AndroidViewModel {

    private final AppExecutors appExecutors;

    private final AdDao adDao;
    private final RoundDao roundDao;
    private final FixtureDao fixtureDao;
    private final TableRowDao tableRowDao;

    @Inject
    public MainActivityViewModel(Application application,
                                 AppExecutors appExecutors,
                                 AdDao adDao,
                                 RoundDao roundDao,
                                 FixtureDao fixtureDao,
                                 TableRowDao tableRowDao) {
        super(application);

        Timber.d("@constructor called");
        this.appExecutors = appExecutors;
        this.adDao = adDao;
        this.roundDao = roundDao;
        this.fixtureDao = fixtureDao;
        this.tableRowDao = tableRowDao;
    }

    public LiveData<List<Round>> getRounds() {
        return roundDao.getRounds();
    }

    public LiveData<List<AdUI>> getMenuAds(PackageManager packageManager) {
        // The installed packages are collected once per call and passed to the query, so apps
        // installed later are only accounted for by calling this again.
        return adDao.getLiveAds(Config.getCurrentLocale(), Functions.getInstalledAppsPackage(packageManager));
    }

    public void setNewCurrentRound(int roundId) {
        // Runs on diskIO, so a read made right after this call may still see the old current
        // round.
        appExecutors.diskIO().execute(() -> roundDao.setNewCurrentRound(roundId));
    }

    public void resetApplicationData() {
        // Both steps share one background task, so the table is recalculated only after the scores
        // are reset; each call builds a new Calculator over the fixture and table DAOs.
        appExecutors.diskIO().execute(() -> {
            fixtureDao.resetScores();
            new Calculator(fixtureDao, tableRowDao).calculate();
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }

}
