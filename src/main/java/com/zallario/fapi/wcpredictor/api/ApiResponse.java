/*
 * Wraps a raw response string and turns it into a typed BaseData<T>. The body is first passed
 * through Functions.decodeResponse and is then parsed by Gson against the parameterized type
 * BaseData<itemType>.
 */
package com.zallario.fapi.wcpredictor.api;

import android.support.annotation.Nullable;

import com.zallario.fapi.wcpredictor.util.Functions;
import com.zallario.fapi.wcpredictor.vo.network.BaseData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import timber.log.Timber;

public class ApiResponse {
    @Nullable
    private String body;


    public ApiResponse(@Nullable String body) {
        this.body = body;
    }

    public <T> BaseData<T> getBody(Class<T> itemType) {
        // Null or empty bodies count as failures and return null without decoding.
        if (!isSuccessful()) {
            return null;
        }
        String _body = Functions.decodeResponse(this.body);
        Gson gson = new GsonBuilder()
                .create();

        try {
            return gson.fromJson(_body, Functions.getType(BaseData.class, itemType));
        } catch (Exception e) {
            // Parse errors are only logged, so callers get null both for an empty body and for
            // malformed JSON.
            Timber.e(e);
        }


        return null;
    }

    public boolean isSuccessful() {
        return body != null && !body.isEmpty();
    }
}
