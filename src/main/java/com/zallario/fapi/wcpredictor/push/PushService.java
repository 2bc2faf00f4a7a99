/*
 * Keeps the current Firebase instance ID token in default shared preferences under FCMToken. When
 * a non-empty token differs from the stored one, it is saved and TokenIsSended is set to false in
 * the same edit. A null, empty or unchanged token leaves preferences untouched, and exceptions are
 * swallowed.
 */
package com.zallario.fapi.wcpredictor.push;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class PushService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Timber.d("Token refreshed");
            if (refreshedToken != null && !refreshedToken.isEmpty()) {
                if (!refreshedToken.equals(preferences.getString("FCMToken", ""))) {
                    // apply writes asynchronously, and both keys change together in one edit.
                    preferences.edit()
                            .putString("FCMToken", refreshedToken)
                            .putBoolean("TokenIsSended", false)
                            .apply();
                }
            }
        } catch (Exception ex) {
        }
    }
}
