/*
 * Builds GlobalIncrementsRepo from three providers. get reads each provider once per call and
 * constructs a new repository with the values, while create and newGlobalIncrementsRepo are static
 * shortcuts that build the factory or the repository from ready values.
 */
package com.zallario.fapi.wcpredictor.repository;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.api.WebService;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalIncrementsRepo_Factory implements Factory<GlobalIncrementsRepo> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IncrementDao> incrementDaoProvider;

  public GlobalIncrementsRepo_Factory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider,
      Provider<IncrementDao> incrementDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.webServiceProvider = webServiceProvider;
    this.incrementDaoProvider = incrementDaoProvider;
  }

  /**
   * The constructor passes a null dao to BaseRepo, so every instance built here uses the global
   * increment path.
   */
  @Override
  public GlobalIncrementsRepo get() {
    return new GlobalIncrementsRepo(
        appExecutorsProvider.get(), webServiceProvider.get(), incrementDaoProvider.get());
  }

  public static GlobalIncrementsRepo_Factory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<WebService> webServiceProvider,
      Provider<IncrementDao> incrementDaoProvider) {
    return new GlobalIncrementsRepo_Factory(
        appExecutorsProvider, webServiceProvider, incrementDaoProvider);
  }

  /**
   * Proxies {@link GlobalIncrementsRepo#GlobalIncrementsRepo(AppExecutors,WebService,IncrementDao)}.
   */
  public static GlobalIncrementsRepo newGlobalIncrementsRepo(
      AppExecutors appExecutors, WebService webService, IncrementDao incrementDao) {
    // Takes ready values instead of providers; the resulting repository behaves the same as one
    // from get.
    return new GlobalIncrementsRepo(appExecutors, webService, incrementDao);
  }
}
