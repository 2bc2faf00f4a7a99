/*
 * Builds IncrementRepo from five providers. get reads every provider on each call and constructs a
 * new repository. The app_id provider yields an Integer that is unboxed into the constructor's
 * int, so a null from it throws NullPointerException. create builds the factory from providers,
 * and newIncrementRepo constructs directly from ready values.
 */
package com.zallario.fapi.wcpredictor.repository;

import com.zallario.fapi.wcpredictor.db.dao.AdDao;
import com.zallario.fapi.wcpredictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.wcpredictor.db.dao.names.AdsNamesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementRepo_Factory implements Factory<IncrementRepo> {
  private final Provider<DataRepo> dataRepoProvider;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  private final Provider<AdDao> adDaoProvider;

  private final Provider<AdsNamesDao> adsNamesDaoProvider;

  /**
   * Supplies the value injected as app_id; it is unboxed in get.
   */
  private final Provider<Integer> app_idProvider;

  public IncrementRepo_Factory(
      Provider<DataRepo> dataRepoProvider,
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<AdDao> adDaoProvider,
      Provider<AdsNamesDao> adsNamesDaoProvider,
      Provider<Integer> app_idProvider) {
    this.dataRepoProvider = dataRepoProvider;
    this.appConfigDaoProvider = appConfigDaoProvider;
    this.adDaoProvider = adDaoProvider;
    this.adsNamesDaoProvider = adsNamesDaoProvider;
    this.app_idProvider = app_idProvider;
  }

  @Override
  public IncrementRepo get() {
    // A new repository per call; the static currentIncrements map is reset by each construction.
    return new IncrementRepo(
        dataRepoProvider.get(),
        appConfigDaoProvider.get(),
        adDaoProvider.get(),
        adsNamesDaoProvider.get(),
        app_idProvider.get());
  }

  public static IncrementRepo_Factory create(
      Provider<DataRepo> dataRepoProvider,
      Provider<AppConfigDao> appConfigDaoProvider,
      Provider<AdDao> adDaoProvider,
      Provider<AdsNamesDao> adsNamesDaoProvider,
      Provider<Integer> app_idProvider) {
    return new IncrementRepo_Factory(
        dataRepoProvider, appConfigDaoProvider, adDaoProvider, adsNamesDaoProvider, app_idProvider);
  }

  /**
   * Proxies {@link IncrementRepo#IncrementRepo(DataRepo,AppConfigDao,AdDao,AdsNamesDao,int)}.
   */
  public static IncrementRepo newIncrementRepo(
      Object dataRepo,
      AppConfigDao appConfigDao,
      AdDao adDao,
      AdsNamesDao adsNamesDao,
      int app_id) {
    // dataRepo arrives as Object and is cast, so anything other than a DataRepo fails here with
    // ClassCastException.
    return new IncrementRepo((DataRepo) dataRepo, appConfigDao, adDao, adsNamesDao, app_id);
  }
}
