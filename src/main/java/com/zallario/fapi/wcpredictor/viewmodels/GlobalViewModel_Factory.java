/*
 * Supplies GlobalViewModel instances for Dagger from five stored providers: the increment DAO, the
 * executors, both increment repositories and the app id. Each get builds a new view model, and
 * each of these starts its own timer and increments observer in its constructor. Every instance
 * made here therefore has to reach onCleared to stop them.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import com.zallario.fapi.wcpredictor.AppExecutors;
import com.zallario.fapi.wcpredictor.db.dao.IncrementDao;
import com.zallario.fapi.wcpredictor.repository.GlobalIncrementsRepo;
import com.zallario.fapi.wcpredictor.repository.IncrementRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalViewModel_Factory implements Factory<GlobalViewModel> {
  private final Provider<IncrementDao> incrementDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<GlobalIncrementsRepo> repositoryProvider;

  private final Provider<IncrementRepo> incrementRepoProvider;

  /**
   * Delivers the id bound under the "app_id" name; get unboxes it into the constructor's int
   * parameter, so this provider must not return null.
   */
  private final Provider<Integer> app_idProvider;

  public GlobalViewModel_Factory(
      Provider<IncrementDao> incrementDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GlobalIncrementsRepo> repositoryProvider,
      Provider<IncrementRepo> incrementRepoProvider,
      Provider<Integer> app_idProvider) {
    this.incrementDaoProvider = incrementDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.repositoryProvider = repositoryProvider;
    this.incrementRepoProvider = incrementRepoProvider;
    this.app_idProvider = app_idProvider;
  }

  @Override
  public GlobalViewModel get() {
    // The providers are queried on every call, so any dependency left unscoped is new for each
    // view model.
    return new GlobalViewModel(
        incrementDaoProvider.get(),
        appExecutorsProvider.get(),
        repositoryProvider.get(),
        incrementRepoProvider.get(),
        app_idProvider.get());
  }

  public static GlobalViewModel_Factory create(
      Provider<IncrementDao> incrementDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<GlobalIncrementsRepo> repositoryProvider,
      Provider<IncrementRepo> incrementRepoProvider,
      Provider<Integer> app_idProvider) {
    return new GlobalViewModel_Factory(
        incrementDaoProvider,
        appExecutorsProvider,
        repositoryProvider,
        incrementRepoProvider,
        app_idProvider);
  }

  /**
   * Builds one from ready dependencies; the constructor is package-private, so this method has to
   * share its package.
   */
  public static GlobalViewModel newGlobalViewModel(
      IncrementDao incrementDao,
      AppExecutors appExecutors,
      GlobalIncrementsRepo repository,
      IncrementRepo incrementRepo,
      int app_id) {
    return new GlobalViewModel(
        incrementDao, appExecutors, repository, incrementRepo, app_id);
  }
}
