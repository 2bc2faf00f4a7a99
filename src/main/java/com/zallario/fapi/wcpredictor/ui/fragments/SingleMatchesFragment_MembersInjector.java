/*
 * Sets SingleMatchesFragment's @Inject viewModelFactory field for Dagger. create wraps a Provider,
 * and each injectMembers call asks it for a factory and hands that to the static
 * injectViewModelFactory, which assigns the package-private field directly. Injection must happen
 * before onActivityCreated, which builds the view models from that factory.
 */
package com.zallario.fapi.wcpredictor.ui.fragments;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleMatchesFragment_MembersInjector implements MembersInjector<SingleMatchesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SingleMatchesFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SingleMatchesFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SingleMatchesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleMatchesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SingleMatchesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
