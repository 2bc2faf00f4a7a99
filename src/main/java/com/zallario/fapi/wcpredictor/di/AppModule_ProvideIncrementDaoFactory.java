/*
 * Supplies an IncrementDao by passing a database to AppModule.provideIncrementDao, with the
 * database fetched from a provider on each request. Nothing is cached here, and a null from the
 * module makes checkNotNull throw.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIncrementDaoFactory implements Factory<IncrementDao> {
  private final AppModule module;

  /**
   * Kept as a Provider so the database is fetched only when get runs, not when this factory is
   * built.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideIncrementDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IncrementDao get() {
    return Preconditions.checkNotNull(
        module.provideIncrementDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideIncrementDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideIncrementDaoFactory(module, dbProvider);
  }

  /**
   * Applies the same null check as get, but uses a module and database the caller already holds.
   */
  public static IncrementDao proxyProvideIncrementDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideIncrementDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
