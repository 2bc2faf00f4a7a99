/*
 * Builds a TableDao from an AppDatabase through AppModule.provideTableDao, pairing a fixed module
 * with a database provider that is read lazily inside get.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.TableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTableDaoFactory implements Factory<TableDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTableDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TableDao get() {
    // checkNotNull turns a null from the module into an exception carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(
        module.provideTableDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its two arguments; neither is read until get is called.
   */
  public static AppModule_ProvideTableDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTableDaoFactory(module, dbProvider);
  }

  public static TableDao proxyProvideTableDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideTableDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
