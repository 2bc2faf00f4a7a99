/*
 * Builds a TablesViewModel for Dagger from an application provider and a TableDao provider. The
 * constructor or create stores them, and each get call reads both and creates a new view model.
 */
package com.zallario.fapi.wcpredictor.viewmodels;

import android.app.Application;

import com.zallario.fapi.wcpredictor.db.dao.TableDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TablesViewModel_Factory implements Factory<TablesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TableDao> tableDaoProvider;

  public TablesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TableDao> tableDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.tableDaoProvider = tableDaoProvider;
  }

  @Override
  public TablesViewModel get() {
    // Reads both providers on every call, so each call returns a separate view model instance.
    return new TablesViewModel(applicationProvider.get(), tableDaoProvider.get());
  }

  public static TablesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TableDao> tableDaoProvider) {
    return new TablesViewModel_Factory(applicationProvider, tableDaoProvider);
  }
}
