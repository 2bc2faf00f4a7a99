/*
 * Runs one network fetch and one save per instance and reports the outcome as a LiveData of
 * Resource<Boolean>. Construction sets loading(null) and queues fetchFromNetwork on the
 * main-thread executor. The response is parsed into BaseData with requestClass and saved on the
 * disk executor through saveCallResult, whose boolean returns to the main thread as success(true)
 * or success(false). Failures go through onFetchFailed, whose default posts success(false);
 * subclasses supply createCall and saveCallResult, and callers read the state through asLiveData.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.api.ApiResponse;
import com.zallario.fapi.wcpredictor.util.Objects;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;

// Fetches data from the network and saves it; the result LiveData reports whether the fetch succeeded.
// RequestType: type of the items in the response from the endpoint
public abstract class NetworkBoundResource<RequestType> {
  /**
   * Class the response body is parsed into by processResponse.
   */
  private final Class requestClass;
  // Called to save the result of the API response into the database
  @WorkerThread
  protected abstract boolean saveCallResult(@NonNull BaseData<RequestType> item);

  // Called to create the API call.
  @NonNull
  @MainThread
  protected abstract LiveData<String> createCall();

  private final AppExecutors appExecutors;

  @MainThread
  NetworkBoundResource(AppExecutors appExecutors, Class requestClass) {
    this.appExecutors = appExecutors;

    this.requestClass = requestClass;

    // The first value carries null data, which IncrementRepo's observer treats as still running.
    result.setValue(Resource.loading(null));
    appExecutors.mainThread().execute(
        this::fetchFromNetwork
    );
  }

  /**
   * Field initializers run before the constructor body, so result already exists when the
   * constructor sets it.
   */
  private final MediatorLiveData<Resource<Boolean>> result = new MediatorLiveData<>();

  @MainThread
  private void setValue(Resource<Boolean> newValue) {
    // Skips a value equal to the current one so observers are not called twice with the same
    // state.
    if (!Objects.equals(result.getValue(), newValue)) {
      result.setValue(newValue);
    }
  }

  /**
   * Failure is posted as success(false), so observers waiting for non-null data still see the load
   * end.
   */
  protected void onFetchFailed() {
    appExecutors.mainThread().execute(
            () -> setValue(Resource.success(false))
    );
  }

  private void fetchFromNetwork() {
    LiveData<String> apiResponse = createCall();

    result.addSource(apiResponse, response -> {
        ApiResponse apiResponseObject = new ApiResponse(response);
        // Detached on the first delivery, so each instance handles at most one response.
        result.removeSource(apiResponse);
        if (apiResponseObject.isSuccessful()) {
            appExecutors.diskIO().execute(() -> {
                BaseData<RequestType> obj = processResponse(apiResponseObject);
                // A null parse result takes the failure path on the disk thread, which is why
                // onFetchFailed posts to the main thread itself.
                if (obj == null) {
                    onFetchFailed();
                } else {
                    boolean savedSuccessfully = saveCallResult(obj);
                    // LiveData.setValue must run on the main thread, so the outcome is posted
                    // there.
                    appExecutors.mainThread().execute(
                            () -> setValue(Resource.success(savedSuccessfully))
                    );
                }
            });
        } else {
            onFetchFailed();
        }
    });
  }

  LiveData<Resource<Boolean>> asLiveData() {
    return result;
  }

  @WorkerThread
  private BaseData<RequestType> processResponse(ApiResponse response) {
    return response.getBody(requestClass);
  }
}
