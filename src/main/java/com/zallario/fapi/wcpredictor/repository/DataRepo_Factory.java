/*
 * Builds DataRepo instances from three providers for dependency injection. get pulls the current
 * AppExecutors, WebService and IncrementDao from the providers and constructs a new DataRepo on
 * every call. create wraps given providers in a factory, and newDataRepo constructs directly from
 * ready values.
 */
package com.zallario.fapi.wcpredictor.repository;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepo_Factory implements Factory<DataRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IncrementDao> incrementDaoProvider;

  public DataRepo_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider,
      Provider<IncrementDao> incrementDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.incrementDaoProvider = incrementDaoProvider;
  }

  /**
   * Nothing is cached here: two calls return two separate repositories, each built from whatever
   * the providers return at that moment.
   */
  @Override
  public DataRepo get() {
    return new DataRepo(
        appExecutorsProvider.get(), webServiceProvider.get(), incrementDaoProvider.get());
  }

  public static DataRepo_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider,
      Provider<IncrementDao> incrementDaoProvider) {
    return new DataRepo_Factory(appExecutorsProvider, webServiceProvider, incrementDaoProvider);
  }

  /** Proxies {@link DataRepo#DataRepo(AppExecutors,WebService,IncrementDao)}. */
  public static DataRepo newDataRepo(
      AppExecutors appExecutors, WebService webService, IncrementDao incrementDao) {
    // Bypasses the providers entirely; the caller supplies the three dependencies.
    return new DataRepo(appExecutors, webService, incrementDao);
  }
}
