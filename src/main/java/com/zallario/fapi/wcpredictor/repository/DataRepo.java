/*
 * Generic loader in which one singleton serves any BaseDataDao, with the element class and server
 * file name passed per call in a RepoInfo. load wires a NetworkBoundResource that fetches the file
 * and skips it when its cache_inc is 0 or matches the increment's saved_value. Otherwise it diffs
 * the server list against the table and records the new counter. IncrementRepo is the caller that
 * picks the dao, RepoInfo and Increment for each named data set.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.dao.BaseDataDao;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;
import com.zallario.fapi.wcpredictor.vo.utils.RepoInfo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
class DataRepo {
    private AppExecutors appExecutors;
    private IncrementDao incrementDao;
    private WebService webService;

    @Inject
    DataRepo(AppExecutors appExecutors,
             WebService webService,
             IncrementDao incrementDao) {
        this.appExecutors = appExecutors;
        this.webService = webService;
        this.incrementDao = incrementDao;
    }

    /**
     * Every file is requested under Config.api_version with the file name from RepoInfo.
     */
    private LiveData<String> requestCall(String fileName) {
        return webService.getData(Config.api_version, fileName);
    }

    /**
     * Diffs the current table against the server list and passes the insert, update and delete
     * lists to dao.checkLists in one call; each list is computed once for the debug log and again
     * for that call.
     */
    private <ObjectType> void saveResult(@NonNull BaseData<ObjectType> data,
                                         @NonNull BaseDataDao<ObjectType> dao,
                                         RepoInfo repoInfo) {
        List<ObjectType> oldData = dao.getData();
        Timber.d("configInsert:" + Functions.getToInsertList(oldData, data.data));
        Timber.d("configUpdate:" + Functions.getToUpdateList(oldData, data.data));
        Timber.d("configDelete:" + Functions.getToDeleteList(oldData, data.data));
        dao.checkLists(Functions.getToInsertList(oldData, data.data),
                Functions.getToUpdateList(oldData, data.data),
                Functions.getToDeleteList(oldData, data.data));
    }

    /**
     * Left empty: failure reporting comes from the base class through the super call in
     * onFetchFailed.
     */
    private void onFetchDataFailed() {
    }

    public <ObjectType> LiveData<Resource<Boolean>> load(@NonNull Increment increment,
                                                     BaseDataDao<ObjectType> dao,
                                                     RepoInfo repoInfo) {

        // The class from repoInfo decides what type the response body is parsed into.
        return new NetworkBoundResource<ObjectType>(appExecutors, repoInfo.getObjectClass()) {
            @Override
            protected boolean saveCallResult(@NonNull BaseData<ObjectType> item) {
                // Example: increment saved_value 4 and response cache_inc 4 means no change, so
                // nothing is written and the load ends with success(false).
                if (item.cache_inc == 0 || item.cache_inc == increment.saved_value) {
                    return false;
                }

                // Table first, then the counter: if the save throws, saved_value stays as it was
                // and the next load fetches again.
                try {
                    Increment currentIncrement = new Increment();
                    currentIncrement.name = increment.name;
                    currentIncrement.value = item.cache_inc;
                    currentIncrement.saved_value = item.cache_inc;

                    DataRepo.this.saveResult(item, dao, repoInfo);
                    incrementDao.update(currentIncrement);
                    Timber. i("DataRepo saveCallResult success: inc_name=" + increment.name +
                            "; old_value=" + increment.saved_value + "; new_value=" +
                            item.cache_inc);

                    return true;
                } catch (Exception e) {
                    // Exceptions end as false, which becomes success(false) on the result.
                    Timber. e("DataRepo saveCallResult exception:" + increment);
                    Timber. e(e);
                    return false;
                }
            }

            // Calling super posts success(false), which gives IncrementRepo's observer non-null
            // data so it detaches and frees the name.
            @Override
            protected void onFetchFailed() {
                DataRepo.this.onFetchDataFailed();
                super.onFetchFailed();
            }

            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return DataRepo.this.requestCall(repoInfo.getFileName());
            }
        }.asLiveData();
    }
}
