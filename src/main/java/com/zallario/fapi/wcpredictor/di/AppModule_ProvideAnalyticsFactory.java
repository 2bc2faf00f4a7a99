/*
 * Dagger factory for FirebaseAnalytics. get fetches the Application from appProvider and passes it
 * to AppModule.provideAnalytics, which uses the application context.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;
  private final Provider<Application> appProvider;
  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }
  @Override
  public FirebaseAnalytics get() {
    // A null analytics instance is rejected here with an exception rather than being injected,
    // since the provider method is not @Nullable.
    return Preconditions.checkNotNull(module.provideAnalytics(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, appProvider);
  }
  /**
   * Takes the module and application directly, skipping the provider, with the same null check as
   * get.
   */
  public static FirebaseAnalytics proxyProvideAnalytics(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
