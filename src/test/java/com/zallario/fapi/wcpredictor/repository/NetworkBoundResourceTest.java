/*
 * Checks that NetworkBoundResource reports false as its result when saveCallResult refuses the
 * server's answer. Both executors run tasks on the calling thread. The answer is pushed into the
 * LiveData that createCall returns, and the Boolean in the final Resource is read back.
 */
package com.zallario.fapi.wcpredictor.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.vo.Resource;
import com.zallario.fapi.wcpredictor.vo.model.Increment;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import static org.junit.Assert.assertEquals;

/** What a sync's result reports when the server's answer arrives. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {
    @Test
    public void anAnswerThatIsNotSavedIsReportedAsAFailure() {
        MutableLiveData<String> answer = new MutableLiveData<>();
        // Passing Runnable::run for both executors runs the whole fetch-and-save path inside
        // setValue below, so the assertion needs no waiting.
        LiveData<Resource<Boolean>> result = new NetworkBoundResource<Increment>(
                new AppExecutors(Runnable::run, Runnable::run), Increment.class) {
            @Override
            protected boolean saveCallResult(@NonNull BaseData<Increment> item) {
                // Refusing every answer is the case under test, so the content of the answer below
                // does not matter for the outcome.
                return false;
            }

            @NonNull
            @Override
            protected LiveData<String> createCall() {
                return answer;
            }
        }.asLiveData();
        // observeForever makes the result active, which the chain needs in order to react to the
        // answer that is set next.
        result.observeForever(resource -> { });

        // The answer is JSON with cache_inc 7 and an empty data array, sent Base64-encoded.
        answer.setValue(Base64.getEncoder().encodeToString("{\"cache_inc\": 7, \"data\": []}".getBytes()));

        assertEquals(Boolean.FALSE, result.getValue().data);
    }
}
