/*
 * Produces a RoundDao for injection: each get call takes the current AppDatabase from its provider
 * and hands it to AppModule.provideRoundDao, throwing if that method returns null.
 */
package com.zallario.fapi.wcpredictor.di;

import com.zallario.fapi.wcpredictor.db.AppDatabase;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRoundDaoFactory implements Factory<RoundDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideRoundDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  /**
   * No instance is stored, so repeated calls rerun both the provider and the module method.
   */
  @Override
  public RoundDao get() {
    return Preconditions.checkNotNull(
        module.provideRoundDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRoundDaoFactory create(AppModule module,
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideRoundDaoFactory(module, dbProvider);
  }

  /**
   * Lets a caller skip the provider by passing the module and database directly; the null rule is
   * unchanged.
   */
  public static RoundDao proxyProvideRoundDao(AppModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(
        instance.provideRoundDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
