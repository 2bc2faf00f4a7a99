/*
 * Dagger factory for AdDao. get takes the database from dbProvider on each call and passes it to
 * AppModule.provideAdDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.AdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdDaoFactory implements Factory<AdDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideAdDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public AdDao get() {
    // checkNotNull turns a null result from the module into an exception carrying this message,
    // because the provider is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideAdDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideAdDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAdDaoFactory(module, dbProvider);
  }
  /**
   * Does the same as get, but takes the module and database directly instead of going through the
   * provider.
   */
  public static AdDao proxyProvideAdDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideAdDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
