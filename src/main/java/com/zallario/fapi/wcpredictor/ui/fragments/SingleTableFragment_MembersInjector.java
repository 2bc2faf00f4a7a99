/*
 * Sets SingleTableFragment's @Inject viewModelFactory field for Dagger. create wraps a Provider,
 * and each injectMembers call asks it for a factory and hands that to the static
 * injectViewModelFactory, which assigns the package-private field directly. Injection must happen
 * before onActivityCreated, which builds TablesViewModel from that factory.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTableFragment_MembersInjector implements MembersInjector<SingleTableFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SingleTableFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SingleTableFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SingleTableFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleTableFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SingleTableFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
