/*
 * Provides a TableRowDao by calling AppModule.provideTableRowDao with the database that dbProvider
 * returns at the moment get is invoked.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTableRowDaoFactory implements Factory<TableRowDao> {
  private final AppModule module;

  /**
   * The database is requested through this provider on every get, so whether the same database is
   * reused depends on the provider, not on this factory.
   */
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideTableRowDaoFactory(AppModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TableRowDao get() {
    return Preconditions.checkNotNull(
        module.provideTableRowDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTableRowDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideTableRowDaoFactory(module, dbProvider);
  }

  /**
   * Takes an explicit module and database instead of the stored fields, with the same non-null
   * requirement as get.
   */
  public static TableRowDao proxyProvideTableRowDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideTableRowDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
