/*
 * Forwards analytics calls from screens to an injected FirebaseAnalytics instance: logEvent passes
 * an event name with its Bundle of parameters, and setScreenName records the current screen for an
 * activity. The view model keeps no other state, and its constructor and onCleared only log.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AnalyticsViewModel extends ViewModel {

    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public AnalyticsViewModel(FirebaseAnalytics firebaseAnalytics) {

        Timber.d("@AnalyticsViewModel constructor");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void logEvent(String eventString, Bundle bundle) {
        firebaseAnalytics.logEvent(eventString, bundle);
    }
    public void setScreenName(Activity activity, String screenName, String screenClass) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        Timber.d("@onCleared called");
    }

}
