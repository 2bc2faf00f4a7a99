/*
 * Keeps app data current by reloading it on a timer and by reacting to changes in stored
 * increments. Each timer tick is posted to the main thread, where forceCheck changes forceChecker.
 * The switchMap behind getData then rechecks the current increments and starts repository.load for
 * the configured app id. Any increment other than "global" whose value differs from its
 * saved_value goes to IncrementRepo, both from that switchMap and from the increments observer.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.wcpredictor.repository.IncrementRepo;
import com.zallario.fapi.wcpredictor.util.AbsentLiveData;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.utils.BaseId;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * A repeating timer triggers reloads of app data, and stored increments are watched. The timer
 * and the watch start in the constructor and stop in onCleared.
 */
public class GlobalViewModel extends ViewModel {

    private final LiveData<List<Increment>> app_increments;
    private final LiveData<Resource<Boolean>> appData;
    private final MutableLiveData<String> forceChecker;
    private final AppExecutors appExecutors;
    private final IncrementRepo incrementRepo;
    private final Observer<List<Increment>> incrementsObserver;
    private Timer timer;
    private int updateTime;

    @Inject
    GlobalViewModel(IncrementDao incrementDao,
                    AppExecutors appExecutors,
                    GlobalIncrementsRepo repository,
                    IncrementRepo incrementRepo,
                    @Named("app_id") int app_id) {

        Timber.d("@GlobalViewModel constructor");
        this.incrementRepo = incrementRepo;
        this.appExecutors = appExecutors;

        forceChecker = new MutableLiveData<>();
        app_increments = incrementDao.getLiveIncrements();

        // switchMap only listens to forceChecker while getData has an active observer, so ticks
        // with nothing observing it change the checker but trigger no check or load.
        appData = Transformations.switchMap(forceChecker, checker -> {

            if(app_increments.getValue() != null) {
                checkIncrements(app_increments.getValue());
            }

            if(checker.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                // A fresh BaseId is built on every switch, so each tick starts a new load with
                // app_id as its id.
                BaseId baseId = new BaseId();
                baseId.baseId = app_id;
                return repository.load(null, baseId);
            }
        });

        // Rechecks whenever stored increments change, independent of the timer. Null emissions are
        // ignored. onCleared removes the observer.
        incrementsObserver = increments -> {
            if (increments == null) {
                return;
            }
            checkIncrements(increments);
        };
        app_increments.observeForever(incrementsObserver);

        updateTime = Config.updateTime;
        timer = new Timer();
        // A delay of 0 fires the first tick at once; Timer rejects a period that is not positive,
        // so Config.updateTime must be above zero.
        timer.scheduleAtFixedRate(new MyTimerTask(), 0, updateTime);
    }

    private void checkIncrements(@NonNull List<Increment> app_increments) {
        for (Increment increment: app_increments) {
            // checkIncrement receives the whole list along with the one changed increment.
            if (!increment.name.equals("global") && increment.value != increment.saved_value) {
                incrementRepo.checkIncrement(app_increments, increment);
            }
        }
    }
    public LiveData<Resource<Boolean>> getData() {
        return appData;
    }

    // Toggles the checker value so the switchMap reloads
    private void forceCheck() {
        String token  = "key1".equals(forceChecker.getValue()) ? "key2" : "key1";
        forceChecker.setValue(token);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        timer.cancel();
        app_increments.removeObserver(incrementsObserver);
        incrementRepo.clearIncrements();
        Timber.d("@onCleared called");
    }

    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Detects a changed Config.updateTime: going from 60000 to 30000, for example, cancels
            // this timer and starts a new one at 30000 whose first run is immediate. updateTime is
            // updated first, so that run takes the else branch and checks.
            if(updateTime != Config.updateTime) {
                updateTime = Config.updateTime;
                timer.cancel();
                timer = new Timer();
                timer.scheduleAtFixedRate(new MyTimerTask(), 0, updateTime);
            } else {
                // Timer runs this on its own thread, and LiveData.setValue must be called on the
                // main thread, so the toggle is posted there.
                appExecutors.mainThread().execute(GlobalViewModel.this::forceCheck);
            }
        }
    }
}
