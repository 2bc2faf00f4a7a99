/*
 * Dagger factory for FixtureDao. Each call to get resolves the database through dbProvider and
 * passes it to AppModule.provideFixtureDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFixtureDaoFactory implements Factory<FixtureDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideFixtureDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public FixtureDao get() {
    // The null check enforces that provideFixtureDao never yields null: a null result becomes an
    // exception with this message.
    return Preconditions.checkNotNull(module.provideFixtureDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideFixtureDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideFixtureDaoFactory(module, dbProvider);
  }
  /**
   * Static variant that takes an explicit module and database and applies the same null check,
   * bypassing the provider.
   */
  public static FixtureDao proxyProvideFixtureDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideFixtureDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
