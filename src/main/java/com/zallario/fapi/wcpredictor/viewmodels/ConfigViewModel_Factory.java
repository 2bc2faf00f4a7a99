/*
 * Supplies ConfigViewModel instances for Dagger: every get takes an AppConfigDao and
 * SharedPreferences from the stored providers and builds a new view model from them. The view
 * model keeps its LiveData in static fields, so all instances built here share one ads flag,
 * state, share message and round.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.content.SharedPreferences;

import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfigViewModel_Factory(
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfigViewModel get() {
    return new ConfigViewModel(appConfigDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static ConfigViewModel_Factory create(
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfigViewModel_Factory(appConfigDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Builds one directly from ready dependencies; the constructor is package-private, so this
   * method has to share its package.
   */
  public static ConfigViewModel newConfigViewModel(
      AppConfigDao appConfigDao, SharedPreferences sharedPreferences) {
    return new ConfigViewModel(appConfigDao, sharedPreferences);
  }
}
