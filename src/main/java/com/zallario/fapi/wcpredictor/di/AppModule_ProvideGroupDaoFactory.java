/*
 * Dagger factory for GroupDao. get asks dbProvider for the database on every call and passes it to
 * AppModule.provideGroupDao.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.GroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGroupDaoFactory implements Factory<GroupDao> {
  private final AppModule module;
  private final Provider<AppDatabase> dbProvider;
  public AppModule_ProvideGroupDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }
  @Override
  public GroupDao get() {
    // A null GroupDao from the module becomes an exception with this message instead of being
    // injected, since the method is not @Nullable.
    return Preconditions.checkNotNull(module.provideGroupDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideGroupDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideGroupDaoFactory(module, dbProvider);
  }
  /**
   * Same as get, but with the module instance and database passed as arguments rather than
   * resolved through the provider.
   */
  public static GroupDao proxyProvideGroupDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideGroupDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
