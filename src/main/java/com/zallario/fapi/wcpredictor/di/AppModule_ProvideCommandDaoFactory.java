/*
 * Dagger factory for CommandDao. get pulls the database from dbProvider on every call and passes
 * it to AppModule.provideCommandDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.CommandDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommandDaoFactory implements Factory<CommandDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideCommandDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public CommandDao get() {
    // A null CommandDao from the module becomes an exception with this message instead of being
    // injected, since the method is not @Nullable.
    return Preconditions.checkNotNull(module.provideCommandDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideCommandDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCommandDaoFactory(module, dbProvider);
  }
  /**
   * Static form that takes the module and database as arguments and applies the same null check,
   * without a provider.
   */
  public static CommandDao proxyProvideCommandDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideCommandDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
