/*
 * Syncs the table of increments from the server for one base id. It passes a null dao to BaseRepo,
 * which puts load on the global path, so the stored global increment decides whether a response is
 * new. saveResult diffs the stored increments against the server list and also sets the global
 * increment to the response's cache_inc, so the next load skips the same counter.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;
import com.zallario.fapi.wcpredictor.vo.utils.BaseId;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalIncrementsRepo extends BaseRepo<Increment, Object> {
    @Inject
    GlobalIncrementsRepo(AppExecutors appExecutors, WebService webService, IncrementDao incrementDao) {
        // A null dao makes BaseRepo compare against the stored global increment and leaves writing
        // it to saveResult.
        super(appExecutors, webService, incrementDao, null);
    }

    @Override
    LiveData<String> requestCall(BaseId additionalInfo) {
        // additionalInfo is dereferenced, so it must be non-null; its baseId selects the
        // increments fetched.
        return webService.getGlobalIncrements(Config.api_version, additionalInfo.baseId);
    }

    @Override
    void saveResult(@NonNull BaseData<Increment> data, BaseId additionalInfo) {
        List<Increment> oldData = incrementDao.getIncrements();
        List<Increment> toInsert = Functions.getToInsertList(oldData, data.data);
        List<Increment> toUpdate = Functions.getToUpdateList(oldData, data.data);
        List<Increment> toDelete = Functions.getToDeleteList(oldData, data.data);

        boolean isGlobalIncSet = false;
        Increment globalIncrement = null;

        // Finds the stored global entry by name; the loop stops at the first match.
        for (Increment inc : oldData) {
            if (inc.name.equals("global")) {
                globalIncrement = inc;
                isGlobalIncSet = true;
                break;
            }
        }

        // Example: response cache_inc 8 and no stored global entry gives a new entry with value
        // and saved_value 8 in the insert list. If one exists, that same object is set to 8 and 8
        // and handed separately to checkListsWithGlobal.
        if (!isGlobalIncSet) {
            globalIncrement = new Increment();
            globalIncrement.name = "global";
            globalIncrement.value = data.cache_inc;
            globalIncrement.saved_value = data.cache_inc;

            toInsert.add(globalIncrement);
        } else {
            globalIncrement.value = data.cache_inc;
            globalIncrement.saved_value = data.cache_inc;
        }

        if (isGlobalIncSet) {
            incrementDao.checkListsWithGlobal(toInsert, toUpdate, toDelete, globalIncrement);
        } else {
            incrementDao.checkLists(toInsert, toUpdate, toDelete);
        }
    }

    @Override
    void onFetchDataFailed() {
    }
}
