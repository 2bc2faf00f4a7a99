/*
 * Builds a MainActivityViewModel for Dagger from six injected providers. The constructor or the
 * static create method stores one Provider per dependency. Each get call then pulls a value from
 * every provider and passes them, in a fixed order, to the view model constructor.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.FixtureDao;
import com.zallario.fapi.wcpredictor.db.dao.RoundDao;
import com.zallario.fapi.wcpredictor.db.dao.TableRowDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AdDao> adDaoProvider;

  private final Provider<RoundDao> roundDaoProvider;

  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<TableRowDao> tableRowDaoProvider;

  public MainActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AdDao> adDaoProvider,
      Provider<RoundDao> roundDaoProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.adDaoProvider = adDaoProvider;
    this.roundDaoProvider = roundDaoProvider;
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.tableRowDaoProvider = tableRowDaoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Every call asks each provider again, so whether the application, executors and DAOs are
    // shared between view models depends on how those providers are scoped. The argument order
    // must match the MainActivityViewModel constructor, or values of the same type would be
    // swapped.
    return new MainActivityViewModel(applicationProvider.get(), appExecutorsProvider.get(), adDaoProvider.get(), roundDaoProvider.get(), fixtureDaoProvider.get(), tableRowDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor with the same six providers in the same
   * order.
   */
  public static MainActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AdDao> adDaoProvider,
      Provider<RoundDao> roundDaoProvider, Provider<FixtureDao> fixtureDaoProvider,
      Provider<TableRowDao> tableRowDaoProvider) {
    return new MainActivityViewModel_Factory(applicationProvider, appExecutorsProvider, adDaoProvider, roundDaoProvider, fixtureDaoProvider, tableRowDaoProvider);
  }
}
