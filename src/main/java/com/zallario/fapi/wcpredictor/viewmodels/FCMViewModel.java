/*
 * Sends the messaging token stored in SharedPreferences to the backend, together with the token
 * passed in, the screen density and the current locale. Two preference entries carry state between
 * calls: "FCMToken" holds the token waiting to be sent, and "TokenIsSended" records a confirmed
 * send. saveToken checks both entries and enqueues the request asynchronously, and its callback
 * then updates them.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.zallario.fapi.wcpredictor.Config;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.util.Screen;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class FCMViewModel extends ViewModel {

    private final WebService webService;
    private final Screen screen;
    private final SharedPreferences sharedPreferences;

    @Inject
    public FCMViewModel(WebService webService,
                        Screen screen,
                        SharedPreferences sharedPreferences) {

        Timber.d("@FCMViewModel constructor");
        this.webService = webService;
        this.screen = screen;
        this.sharedPreferences = sharedPreferences;

    }

    public void saveToken(String token) {
        Timber.d("@saveToken call");
        // Once a send is confirmed, later calls return without touching the network.
        boolean isFCMTokenSended = sharedPreferences.getBoolean("TokenIsSended", false);
        if(!isFCMTokenSended) {
            String FCMToken = sharedPreferences.getString("FCMToken", "");
            Timber.d("Token is " + (FCMToken.isEmpty() ? "empty" : "present"));
            // An empty stored token means there is nothing to send, so no request is made.
            if(!FCMToken.isEmpty()) {
                webService.saveToken(token, FCMToken, screen.getDensity(), Config.getCurrentLocale()).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        Timber.d("OnTokenSend response:" + response.body());
                        String responseString = response.body();
                        // Only the exact body "JUST_ADDED" counts as success; any other body
                        // leaves both entries unchanged, so the next saveToken call sends again.
                        if ((responseString != null) && (!responseString.isEmpty()) && "JUST_ADDED".equals(responseString)) {
                            sharedPreferences.edit()
                                    .putString("FCMToken", "")
                                    .putBoolean("TokenIsSended", true)
                                    .apply();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

                        Timber.d(t);
                        // On failure the stored token is cleared as well, so later calls send
                        // nothing until a token is written to "FCMToken" again.
                        sharedPreferences.edit()
                                .putString("FCMToken", "")
                                .putBoolean("TokenIsSended", false)
                                .apply();
                    }
                });
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }
}
