/*
 * Base for repositories that refresh one data set from the server and store it only when the
 * server's cache counter has moved. load builds a NetworkBoundResource whose three callbacks
 * forward to the abstract requestCall, saveResult and onFetchDataFailed, so a subclass supplies
 * only the request, the storage step and the failure reaction. The dao field decides the
 * bookkeeping: with a dao, load records the new counter in incrementDao after saving; with a null
 * dao, as in GlobalIncrementsRepo, the stored "global" increment is the comparison point and
 * saveResult writes it itself.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;
import com.zallario.fapi.wcpredictor.vo.utils.BaseId;

import timber.log.Timber;

abstract class BaseRepo<ObjectType, ObjectDao> {
    private AppExecutors appExecutors;
    IncrementDao incrementDao;
    WebService webService;
    /**
     * A null value selects the global path in load; subclasses set it through the constructor.
     */
    ObjectDao dao;

    BaseRepo(AppExecutors appExecutors,
             WebService webService,
             IncrementDao incrementDao,
             ObjectDao dao) {
        this.appExecutors = appExecutors;
        this.webService = webService;
        this.incrementDao = incrementDao;
        this.dao = dao;
    }

    abstract LiveData<String> requestCall(BaseId additionalInfo);
    abstract void saveResult(@NonNull BaseData<ObjectType> data, BaseId additionalInfo);
    abstract void onFetchDataFailed();

    public LiveData<Resource<Boolean>> load(Increment increment, BaseId additionalInfo) {
        // Resolved from the runtime subclass at index 0, the ObjectType position;
        // NetworkBoundResource parses the response body into this class.
        Class classObj = Functions.getGenericParameterClass(getClass(), 0);
        return new NetworkBoundResource<ObjectType>(appExecutors, classObj) {
            // Runs on the disk executor. Returning false means nothing was written and ends the
            // load with success(false); true ends it with success(true).
            @Override
            protected boolean saveCallResult(@NonNull BaseData<ObjectType> data) {
                Increment queryIncrement = increment;
                // With no increment given and no dao, the stored global increment is the
                // comparison point; when none is stored yet, a new one named global with value -1
                // is used.
                if (increment == null && dao == null) {
                    queryIncrement = incrementDao.getIncrement("global");
                    if (queryIncrement == null) {
                        queryIncrement = new Increment();
                        queryIncrement.name = "global";
                        queryIncrement.value = -1;
                    }
                }
                // Example: stored saved_value 5 and server cache_inc 5 means unchanged, so nothing
                // is saved; cache_inc 0 is skipped the same way. cache_inc 7 goes on to the save.
                if (data.cache_inc == 0 || data.cache_inc == queryIncrement.saved_value) {
                    return false;
                }

                try {
                    // The data is saved before the increment is updated, so if saveResult throws,
                    // the increment keeps its old saved_value and the next load fetches again.
                    if (dao != null) {
                        Increment currentIncrement = new Increment();
                        currentIncrement.name = queryIncrement.name;
                        currentIncrement.value = data.cache_inc;
                        currentIncrement.saved_value = data.cache_inc;

                        BaseRepo.this.saveResult(data, additionalInfo);
                        incrementDao.update(currentIncrement);
                    } else {
                        // On the global path only saveResult runs; GlobalIncrementsRepo writes the
                        // global increment inside it.
                        BaseRepo.this.saveResult(data, additionalInfo);
                    }

                    Timber. i("BaseRepo saveCallResult success: inc_name=" + queryIncrement.name +
                            "; old_value=" + queryIncrement.saved_value + "; new_value=" +
                            data.cache_inc);

                    return true;
                } catch (Exception e) {
                    // Any exception from saving is logged and reported as false rather than thrown
                    // on the executor.
                    Timber. e("BaseRepo saveCallResult exception:" + queryIncrement);
                    Timber. e(e);
                    return false;
                }
            }

            // Does not call the base onFetchFailed, so a failed fetch posts no success(false) and
            // the result keeps its loading value.
            @Override
            protected void onFetchFailed() {
                BaseRepo.this.onFetchDataFailed();
            }

            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return requestCall(additionalInfo);
            }
        }.asLiveData();
    }
}
