/*
 * Dagger factory for AppConfigDao. Each call to get asks dbProvider for the database and passes it
 * to AppModule.provideAppConfigDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideAppConfigDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public AppConfigDao get() {
    // checkNotNull turns a null DAO into an exception with this message, because
    // provideAppConfigDao is not annotated @Nullable.
    return Preconditions.checkNotNull(module.provideAppConfigDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideAppConfigDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAppConfigDaoFactory(module, dbProvider);
  }
  /**
   * Same result as get, but with the module instance and database passed in directly instead of
   * resolved through the provider.
   */
  public static AppConfigDao proxyProvideAppConfigDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideAppConfigDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
