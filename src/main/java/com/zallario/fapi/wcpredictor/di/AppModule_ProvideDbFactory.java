/*
 * Dagger factory for AppDatabase. get fetches the Application from appProvider and calls
 * AppModule.provideDb, so each call to get runs the database builder again.
 */
package com.zallario.fapi.wcpredictor.di;

import android.app.Application;

import com.zallario.fapi.wcpredictor.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final AppModule module;
  private final Provider<Application> appProvider;
  public AppModule_ProvideDbFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }
  @Override
  public AppDatabase get() {
    // checkNotNull turns a null database into an exception with this message, because provideDb is
    // not marked @Nullable.
    return Preconditions.checkNotNull(module.provideDb(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static AppModule_ProvideDbFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDbFactory(module, appProvider);
  }
  /**
   * Same as get, but with the module and application passed directly instead of through
   * appProvider.
   */
  public static AppDatabase proxyProvideDb(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
