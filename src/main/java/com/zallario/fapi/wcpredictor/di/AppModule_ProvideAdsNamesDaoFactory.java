/*
 * Dagger factory for AdsNamesDao. Each call to get resolves the database through dbProvider and
 * hands it to AppModule.provideAdsNamesDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdsNamesDaoFactory implements Factory<AdsNamesDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideAdsNamesDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public AdsNamesDao get() {
    // The null check enforces the non-nullable contract: a null from provideAdsNamesDao becomes an
    // exception instead of a null dependency.
    return Preconditions.checkNotNull(module.provideAdsNamesDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideAdsNamesDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAdsNamesDaoFactory(module, dbProvider);
  }
  /**
   * Static variant that calls the module with an explicit database and applies the same null
   * check, without using a provider.
   */
  public static AdsNamesDao proxyProvideAdsNamesDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideAdsNamesDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
