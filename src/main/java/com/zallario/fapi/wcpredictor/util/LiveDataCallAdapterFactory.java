/*
 * Retrofit asks the factory about each service method's return type. For LiveData<X> it returns an
 * adapter that reports X as the response type and wraps each Call in a LiveData. That LiveData
 * enqueues the call on its first activation and posts the outcome. Any other return type gets
 * null, which leaves that type to other factories.
 */
package com.zallario.fapi.wcpredictor.util;

import android.arch.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets WebService methods return LiveData: the call starts when the LiveData gets its first
 * observer, and its value is the body, or null when the request failed.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // The return type must be parameterized, as LiveData<X>; X is the body type Retrofit
        // decodes.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, LiveData<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public LiveData<Object> adapt(Call<Object> call) {
                return new LiveData<Object>() {
                    private final AtomicBoolean started = new AtomicBoolean(false);

                    @Override
                    protected void onActive() {
                        super.onActive();
                        // compareAndSet lets only the first activation enqueue, since a Call can
                        // be enqueued once. Observers that attach later, for example after a
                        // rotation, get the posted value instead of a new request.
                        if (started.compareAndSet(false, true)) {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    // postValue is used because callbacks may arrive off the main
                                    // thread. A non-success HTTP response also posts its null
                                    // body.
                                    postValue(response.body());
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable throwable) {
                                    postValue(null);
                                }
                            });
                        }
                    }
                };
            }
        };
    }
}
