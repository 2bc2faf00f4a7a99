/*
 * Starts loads of the app's named data sets, at most one running load per name, and enforces the
 * order between them. checkIncrement maps an increment name to its dao, element class and server
 * file for this app_id. It refuses to start a set whose prerequisite has no saved value yet and
 * hands the load to DataRepo. The static currentIncrements map holds each running load by name, so
 * repeated calls for that name are ignored until it reports a result; clearIncrements empties the
 * map.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.model.ad.Ad;
import com.zallario.fapi.wcpredictor.vo.model.config.BaseConfig;
import com.zallario.fapi.wcpredictor.vo.model.names.AdName;
import com.zallario.fapi.wcpredictor.vo.utils.BaseId;
import com.zallario.fapi.wcpredictor.vo.utils.RepoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class IncrementRepo {
    private DataRepo dataRepo;

    /**
     * Static, so shared by every instance; the constructor replaces it with a new empty map.
     */
    private static HashMap<String, LiveData<Resource<Boolean>>> currentIncrements = new HashMap<>();

    private AppConfigDao appConfigDao;
    private AdDao adDao;
    private AdsNamesDao adsNamesDao;

    /**
     * Formatted into each file name; for example app_id 12 gives config/ads_12.
     */
    private int app_id;

    @Inject
    IncrementRepo(DataRepo dataRepo,
                  AppConfigDao appConfigDao,
                  AdDao adDao,
                  AdsNamesDao adsNamesDao,
                  @Named("app_id") int app_id) {
        this.dataRepo = dataRepo;

        this.appConfigDao = appConfigDao;
        this.adDao = adDao;
        this.adsNamesDao = adsNamesDao;

        this.app_id = app_id;
        this.currentIncrements = new HashMap<>();
    }

    /**
     * Returns false when any increment whose name is listed has saved_value 0 or below; a listed
     * name missing from increments does not block. Example: app_config with saved_value 0 blocks
     * ads, while saved_value 3 lets it load.
     */
    private boolean canLoad(List<Increment> increments, List<String> names) {
        for (Increment inc : increments) {
            if (names.contains(inc.name) && inc.saved_value <= 0) {
                return false;
            }
        }

        return true;
    }

    public void checkIncrement(List<Increment> increments, Increment increment) {
        // A running load for this name blocks a second one until its first result with data
        // arrives or clearIncrements runs.
        if (currentIncrements.containsKey(increment.name)) {
            return;
        }

        BaseId additionalInfo = new BaseId();
        additionalInfo.baseId = app_id;

        LiveData<Resource<Boolean>> live = null;
        // names of increments that must be saved before this one can load
        List<String> dependencies = new ArrayList<>();
        // Names not listed here leave live null, so nothing is registered or observed.
        switch (increment.name) {
            case "app_config":
                // Locale.US keeps the digits of app_id in ASCII whatever the device locale.
                live = dataRepo.load(increment, appConfigDao,
                        new RepoInfo<>(BaseConfig.class,
                                String.format(Locale.US, "config/app_config_%d",
                                        app_id)));
                break;
            case "ads":
                dependencies.add("app_config");

                // A blocked set returns before registering, so a later call can try again once
                // app_config has a saved value.
                if (!canLoad(increments, dependencies)) {
                    return;
                }

                live = dataRepo.load(increment, adDao,
                        new RepoInfo<>(Ad.class,
                                String.format(Locale.US, "config/ads_%d",
                                        app_id)));
                break;
            case "ad_names":
                dependencies.add("ads");

                // ads waits for app_config and ad_names waits for ads, giving the order
                // app_config, ads, ad_names over successive calls.
                if (!canLoad(increments, dependencies)) {
                    return;
                }

                live = dataRepo.load(increment, adsNamesDao,
                        new RepoInfo<>(AdName.class,
                                String.format(Locale.US, "config/ad_names_%d",
                                        app_id)));
                break;
        }

        if (live != null) {
            final LiveData<Resource<Boolean>> load = live;
            // Registered before observing, so the observer's identity check can match this load
            // when its result arrives.
            currentIncrements.put(increment.name, live);
            // observeForever keeps the load running without a lifecycle owner. Loading results
            // carry null data and are ignored. The first result with data detaches the observer
            // and frees the name, unless a clear has handed the name to a newer load.
            live.observeForever(new Observer<Resource<Boolean>>() {
                @Override
                public void onChanged(@Nullable Resource<Boolean> booleanResource) {
                    if (booleanResource != null && booleanResource.data != null) {
                        LiveData<Resource<Boolean>> loadedData =
                                currentIncrements.get(increment.name);
                        load.removeObserver(this);
                        if (loadedData == load) {
                            currentIncrements.remove(increment.name);
                        }
                    }
                }
            }) ;
        }
    }

    /**
     * Forgets running loads so the same names can start again. Observers already attached stay
     * until their result arrives, and then free no name.
     */
    public void clearIncrements() {
        currentIncrements.clear();
    }
}
