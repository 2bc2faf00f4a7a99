/*
 * Supplies FCMViewModel instances for Dagger: get pulls a WebService, a Screen and
 * SharedPreferences from the stored providers and passes them to a new view model, so each call
 * yields a separate instance; create only wraps the three providers.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.content.SharedPreferences;

import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.util.Screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMViewModel_Factory implements Factory<FCMViewModel> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<Screen> screenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FCMViewModel_Factory(
      Provider<WebService> webServiceProvider,
      Provider<Screen> screenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.webServiceProvider = webServiceProvider;
    this.screenProvider = screenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FCMViewModel get() {
    // Every provider is consulted on every call, so whether these dependencies are shared depends
    // on how those providers are scoped.
    return new FCMViewModel(
        webServiceProvider.get(), screenProvider.get(), sharedPreferencesProvider.get());
  }

  public static FCMViewModel_Factory create(
      Provider<WebService> webServiceProvider,
      Provider<Screen> screenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FCMViewModel_Factory(webServiceProvider, screenProvider, sharedPreferencesProvider);
  }
}
