/*
 * Supplies AnalyticsViewModel instances for Dagger: get asks the stored provider for a
 * FirebaseAnalytics on every call and wraps it in a new view model, so repeated calls return
 * distinct instances, while the static create only calls the constructor.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsViewModel_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    return new AnalyticsViewModel(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsViewModel_Factory(firebaseAnalyticsProvider);
  }
}
