/*
 * Builds a MatchesViewModel for Dagger from four injected providers. The constructor or the static
 * create method stores the providers, and each get call reads all four and passes them to the view
 * model constructor. newMatchesViewModel builds one directly from plain values, without providers.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<TableRowDao> tableRowDaoProvider;

  public MatchesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.tableRowDaoProvider = tableRowDaoProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Each call produces a new view model, and its constructor may start the one-off recalculation
    // if the stored version is behind.
    return new MatchesViewModel(applicationProvider.get(), appExecutorsProvider.get(), fixtureDaoProvider.get(), tableRowDaoProvider.get());
  }

  public static MatchesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider) {
    return new MatchesViewModel_Factory(applicationProvider, appExecutorsProvider, fixtureDaoProvider, tableRowDaoProvider);
  }

  /**
   * Takes the dependencies themselves rather than providers, for callers that already hold them.
   */
  public static MatchesViewModel newMatchesViewModel(Application application,
      AppExecutors appExecutors, FixtureDao fixtureDao, TableRowDao tableRowDao) {
    return new MatchesViewModel(application, appExecutors, fixtureDao, tableRowDao);
  }
}
